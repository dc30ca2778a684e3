/*
 * Turns a raw list of groups into one GroupSendItem row each and hands those rows to the base
 * adapter. setGroups runs in a fixed order: record the input size, fire the filter hook, rebuild
 * the rows, pass the letterIndex keys to the catalog view if one is attached, then replace the
 * adapter data.
 */
package com.base.chat.feature.home.groupsend.adapter;

import com.base.chat.widget.ContactsCatalogView;
import com.oblaria.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.chat.net.GroupSendItem;

public class ExCreateGroupSendAdapter extends CreateGroupSendAdapter {

    // region Properties
    public LinkedHashMap<String, Integer> letterIndex = new LinkedHashMap<>();
    public List<GroupSendItem> items = new ArrayList<>();
    public int totalCount = 0;
    // endregion

    // region View Properties
    public ContactsCatalogView catalogView;
    // endregion

    public ExCreateGroupSendAdapter() {
        super();
    }

    public final void fillItems(List<MailListResp.Group> list, boolean isDigitFirst) {
        // fillItems treats a null list as empty.
        if (null == list) {
            list = new ArrayList<>(0);
        }

        letterIndex.clear();
        items.clear();

        for (MailListResp.Group d : list) {
            // Each group becomes exactly one row; letterIndex is cleared here and nothing in this
            // class adds to it.
            items.add(new GroupSendItem(d));
        }
    }

    public void setGroups(List<MailListResp.Group> list, String filterWord, boolean isDigitFirst) {
        // totalCount is the size of the list as passed in.
        totalCount = list.size();

        onFilterChanged(filterWord);

        fillItems(list, isDigitFirst);

        if (null != catalogView) {
            // LinkedHashMap keeps insertion order, so letters reach the catalog in the order they
            // were added.
            catalogView.setLetters(letterIndex.keySet().toArray(new String[0]));
        }

        // The adapter now shows this same items list instance.
        setNewData(items);
    }
}
