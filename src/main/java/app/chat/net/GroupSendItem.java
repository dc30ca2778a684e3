/*
 * A multi-type list entry for the group send pickers; getItemType gives the adapter its view type
 * from type's value.
 */
package app.chat.net;

import com.base.chat.feature.group.create.fragment.adapter.model.MultiType;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oblaria.httpclient.model.response.MailListResp;

/**
 * A row of the group send pickers: a group or a friend, or a section header.
 */
public class GroupSendItem implements MultiItemEntity {
    /**
     * Both constructors set CONTACT; a section header row needs type and section set through the
     * public fields.
     */
    public MultiType type;
    public MailListResp.Group group;
    /**
     * A constructor fills either group or friend; the other stays null.
     */
    public MailListResp.Friend friend;
    public SectionItem section;
    public boolean isLast;

    public GroupSendItem(MailListResp.Group group) {
        this.type = MultiType.CONTACT;
        this.group = group;
    }

    public GroupSendItem(MailListResp.Friend friend) {
        this.type = MultiType.CONTACT;
        this.friend = friend;
    }

    @Override
    public int getItemType() {
        return type.value;
    }
}
