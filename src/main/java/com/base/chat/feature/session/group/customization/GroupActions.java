/*
 * Builds the upload action list for the send panels, as a new list on each call.
 */
package com.base.chat.feature.session.group.customization;

import com.base.chat.feature.session.common.action.model.FileAction;
import com.base.chat.feature.session.common.action.model.ImageAction;
import com.base.chat.feature.session.common.action.model.ShootAction;
import com.base.chat.feature.session.common.action.model.base.BaseAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The actions panels' entries.
 */
public class GroupActions {

    /**
     * The upload entries of the chat and group send panels: album, shoot and file.
     */
    public static List<BaseAction> uploadActions() {
        // Wrapped in an ArrayList so callers can add or remove entries, which the fixed-size
        // Arrays.asList would refuse. The order is album, shoot, file.
        return new ArrayList<>(Arrays.asList(new ImageAction(), new ShootAction(), new FileAction()));
    }
}
