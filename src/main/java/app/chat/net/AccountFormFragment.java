/*
 * Base of the account form pages: onCreateView inflates the shared form layout, looks up every
 * view into the protected fields, then calls onCreateForm so the subclass can set texts, hints and
 * listeners on views that already exist. inputText and args are helpers the pages use to read the
 * input and to build fragment arguments.
 */
package app.chat.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.account.R;
import com.base.account.widget.ProtocolView;

/**
 * A page of the account screens on the layout account_form_fragment: a title, one input and a
 * button; the tip, the password, the protocol box and the link below are hidden until a page
 * shows them.
 */
public abstract class AccountFormFragment extends BaseFragment {
    protected TextView title;
    protected TextView tip;
    protected EditText input;
    protected EditText password;
    protected Button button;
    protected ProtocolView protocol;
    protected TextView link;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.account_form_fragment, container, false);
        title = root.findViewById(R.id.title);
        tip = root.findViewById(R.id.tip);
        input = root.findViewById(R.id.input);
        password = root.findViewById(R.id.password);
        button = root.findViewById(R.id.button);
        protocol = root.findViewById(R.id.protocol);
        link = root.findViewById(R.id.link);
        // Runs after every field is assigned, so onCreateForm can use any of them without a null
        // check.
        onCreateForm();
        return root;
    }

    protected abstract void onCreateForm();

    protected String inputText() {
        // Trims the text, so input of only spaces comes back as an empty string.
        return input.getText().toString().trim();
    }

    /**
     * Takes alternating keys and values, so the count must be even; for example ("id", "7",
     * "mode", "bind") gives a Bundle with two entries.
     */
    protected static Bundle args(String... keysAndValues) {
        Bundle args = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Reads i + 1, so an odd count would index past the end of the array on its last key.
            args.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return args;
    }
}
