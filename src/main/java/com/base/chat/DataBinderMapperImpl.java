/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding object
 * for this module's 46 layouts, and answers the reverse questions the binding runtime asks.
 * getDataBinder first converts the resource id into a dense local index through layoutResIds, then
 * checks the root view's tag string before constructing the binding class for that index.
 * getLayoutId maps a tag string back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. collectDependencies lists
 * the mappers of the other modules, so layouts unknown here can be resolved elsewhere. Unknown ids
 * and tags produce null or 0 rather than an exception, so a caller that combines mappers can move
 * on to the next one.
 */
package com.base.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yixun.m1695072303.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.chat.net.GroupSendActivityBinding;
import app.chat.net.TitlebarSessionBinding;
import app.chat.net.TmdP2pMoreinfoBottomDialogBinding;
import app.chat.net.ActivityAtBinding;
import app.chat.net.GroupSendCreateActivityBinding;
import app.chat.net.TmdAboutappActivityBinding;
import app.chat.net.TmdRegisterActivityBinding;
import app.chat.net.ActivityShareFriendBinding;
import app.chat.net.GroupSendCreateFragmentBinding;
import app.chat.net.TmdAddFriendFragmentBinding;
import app.chat.net.TmdRetrievePwdActivityBinding;
import app.chat.net.ActivityShareGroupBinding;
import app.chat.net.GroupSendSessionActivityBinding;
import app.chat.net.TmdChatFragmentBinding;
import app.chat.net.TmdSilentMgrActivityBinding;
import app.chat.net.ActivityShareMsgBinding;
import app.chat.net.GroupSendSessionFragmentBinding;
import app.chat.net.TmdCurrInfoActivityBinding;
import app.chat.net.TmdUserFragmentBinding;
import app.chat.net.FragmentNonFriendApplyBinding;
import app.chat.net.GroupSendSessionInputBinding;
import app.chat.net.TmdFriendFragmentBinding;
import app.chat.net.TmdUserInfoActivityBinding;
import app.chat.net.FragmentShareGroupRecentBinding;
import app.chat.net.GroupSendTitleBinding;
import app.chat.net.TmdFriendInfoFragmentBinding;
import app.chat.net.TmdWebActivityBinding;
import app.chat.net.FragmentShareGroupResultBinding;
import app.chat.net.GroupTabSendTitleBinding;
import app.chat.net.TmdGroupApplyListActivityBinding;
import app.chat.net.ViewMsgTextReplyActivityBinding;
import app.chat.net.FragmentShareMsgRecentBinding;
import app.chat.net.HeaderNumCountBinding;
import app.chat.net.TmdGroupMgrActivityBinding;
import app.chat.net.FragmentShareMsgResultBinding;
import app.chat.net.HeaderShareGroupRecentBinding;
import app.chat.net.TmdHomeTitleBarBinding;
import app.chat.net.FragmentShareSessionRecentBinding;
import app.chat.net.HeaderShareSessionRecentBinding;
import app.chat.net.TmdLoginActivityBinding;
import app.chat.net.FragmentShareSessionResultBinding;
import app.chat.net.IpSystemActivityBinding;
import app.chat.net.TmdMainActivityBinding;
import app.chat.net.GifManagerActivityBinding;
import app.chat.net.MainTabFragmentContainerBinding;
import app.chat.net.TmdMyselfInfoFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id; the value is a local index from 1 to 46 that selects a case in
   * getDataBinder. SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0
   * can mean "not a layout of this module". The initial capacity of 46 equals the number of
   * entries put below, so the array does not grow while the static block runs.
   */
  public static final SparseIntArray layoutResIds = new SparseIntArray(46);
  static {
    // Each index put here must have a matching case in getDataBinder, or that layout falls through
    // to null. Example: R.layout.activity_at maps to 1, and case 1 builds ActivityAtBinding. A new
    // layout needs all three of an entry here, a case in the switch and a tag entry in
    // InnerLayoutIdLookup. The order of the puts does not matter; only the key-to-index pairs do.
    layoutResIds.put(R.layout.activity_at, 1);
    layoutResIds.put(R.layout.activity_share_friend, 2);
    layoutResIds.put(R.layout.activity_share_group, 3);
    layoutResIds.put(R.layout.activity_share_msg, 4);
    layoutResIds.put(R.layout.fragment_non_friend_apply, 5);
    layoutResIds.put(R.layout.fragment_share_group_recent, 6);
    layoutResIds.put(R.layout.fragment_share_group_result, 7);
    layoutResIds.put(R.layout.fragment_share_msg_recent, 8);
    layoutResIds.put(R.layout.fragment_share_msg_result, 9);
    layoutResIds.put(R.layout.fragment_share_session_recent, 10);
    layoutResIds.put(R.layout.fragment_share_session_result, 11);
    layoutResIds.put(R.layout.gif_manager_activity, 12);
    layoutResIds.put(R.layout.group_send_activity, 13);
    layoutResIds.put(R.layout.group_send_create_activity, 14);
    layoutResIds.put(R.layout.group_send_create_fragment, 15);
    layoutResIds.put(R.layout.group_send_session_activity, 16);
    layoutResIds.put(R.layout.group_send_session_fragment, 17);
    layoutResIds.put(R.layout.group_send_session_input, 18);
    layoutResIds.put(R.layout.group_send_title, 19);
    layoutResIds.put(R.layout.group_tab_send_title, 20);
    layoutResIds.put(R.layout.header_num_count, 21);
    layoutResIds.put(R.layout.header_share_group_recent, 22);
    layoutResIds.put(R.layout.header_share_session_recent, 23);
    layoutResIds.put(R.layout.ip_system_activity, 24);
    layoutResIds.put(R.layout.main_tab_fragment_container, 25);
    layoutResIds.put(R.layout.titlebar_session, 26);
    layoutResIds.put(R.layout.tmd_aboutapp_activity, 27);
    layoutResIds.put(R.layout.tmd_add_friend_fragment, 28);
    layoutResIds.put(R.layout.tmd_chat_fragment, 29);
    layoutResIds.put(R.layout.tmd_curr_info_activity, 30);
    layoutResIds.put(R.layout.tmd_friend_fragment, 31);
    layoutResIds.put(R.layout.tmd_friend_info_fragment, 32);
    layoutResIds.put(R.layout.tmd_group_apply_list_activity, 33);
    layoutResIds.put(R.layout.tmd_group_mgr_activity, 34);
    layoutResIds.put(R.layout.tmd_home_title_bar, 35);
    layoutResIds.put(R.layout.tmd_login_activity, 36);
    layoutResIds.put(R.layout.tmd_main_activity, 37);
    layoutResIds.put(R.layout.tmd_myself_info_fragment, 38);
    layoutResIds.put(R.layout.tmd_p2p_moreinfo_bottom_dialog, 39);
    layoutResIds.put(R.layout.tmd_register_activity, 40);
    layoutResIds.put(R.layout.tmd_retrieve_pwd_activity, 41);
    layoutResIds.put(R.layout.tmd_silent_mgr_activity, 42);
    layoutResIds.put(R.layout.tmd_user_fragment, 43);
    layoutResIds.put(R.layout.tmd_user_info_activity, 44);
    layoutResIds.put(R.layout.tmd_web_activity, 45);
    // Last entry, index 46; the switch in getDataBinder ends at the same number, so every index
    // from 1 to 46 has exactly one case.
    layoutResIds.put(R.layout.view_msg_text_reply_activity, 46);
  }

  /**
   * Builds a fresh list of 23 mapper instances on every call, one for the base adapters library
   * and one for each other module whose layouts this app can inflate. The capacity of 23 matches
   * the number of adds, so the list is never resized.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    // The base adapters mapper comes first; the rest follow in a fixed order that determines the
    // order in which they appear to the caller.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.account.DataBinderMapperImpl());
    result.add(new com.base.common.DataBinderMapperImpl());
    result.add(new com.base.commonwallet.DataBinderMapperImpl());
    result.add(new com.base.jpush.DataBinderMapperImpl());
    result.add(new com.base.session.DataBinderMapperImpl());
    result.add(new com.base.social.DataBinderMapperImpl());
    result.add(new com.base.verification.DataBinderMapperImpl());
    result.add(new com.base.webrtc.DataBinderMapperImpl());
    result.add(new com.base.webrtclib.DataBinderMapperImpl());
    result.add(new com.oblaria.androidutils.DataBinderMapperImpl());
    result.add(new com.oblaria.appupdate.DataBinderMapperImpl());
    result.add(new com.oblaria.audiorecord.DataBinderMapperImpl());
    result.add(new com.oblaria.base.DataBinderMapperImpl());
    result.add(new com.oblaria.common.DataBinderMapperImpl());
    result.add(new com.oblaria.db.DataBinderMapperImpl());
    result.add(new com.oblaria.httpclient.DataBinderMapperImpl());
    result.add(new com.oblaria.imclient.DataBinderMapperImpl());
    result.add(new com.oblaria.qrcode.DataBinderMapperImpl());
    result.add(new com.oblaria.wallet.DataBinderMapperImpl());
    result.add(new com.lib.social.DataBinderMapperImpl());
    result.add(new com.watayouxiang.feature0.export.DataBinderMapperImpl());
    result.add(new com.watayouxiang.feature0.pkg.DataBinderMapperImpl());
    // The caller receives a new mutable ArrayList; no field keeps a reference to it, so changes to
    // the list do not affect later calls.
    return result;
  }

  /**
   * Resolves a single-root layout to its binding. The tag on the root view must equal the exact
   * string tested in the selected case. A layout id unknown to this module yields null, while a
   * known id paired with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, so the test below skips the switch and the method returns
    // null.
    int localizedLayoutId = layoutResIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns; views of unknown layouts are never
      // inspected.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is treated as an error rather than as "not mine",
      // so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals against "layout/<name>_0" and then constructs the
      // binding with the same component and view. Any other tag value, including one that names a
      // different layout, throws IllegalArgumentException with the received tag in the message.
      // Worked example: layoutId R.layout.tmd_login_activity gives index 36, so the tag must be
      // "layout/tmd_login_activity_0", and the result is a TmdLoginActivityBinding.
      switch(localizedLayoutId) {
        // Index 1, activity_at; the tag check and constructor here follow the same pattern as
        // every later case.
        case  1: {
          if ("layout/activity_at_0".equals(tag)) {
            return new ActivityAtBinding(component, view);
          }
          // Thrown when the id is known but the tag is a different string, for example one that
          // names another layout or carries a different suffix.
          throw new IllegalArgumentException("The tag for activity_at is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_share_friend_0".equals(tag)) {
            return new ActivityShareFriendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_friend is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_share_group_0".equals(tag)) {
            return new ActivityShareGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_group is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_share_msg_0".equals(tag)) {
            return new ActivityShareMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_msg is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_non_friend_apply_0".equals(tag)) {
            return new FragmentNonFriendApplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_non_friend_apply is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_share_group_recent_0".equals(tag)) {
            return new FragmentShareGroupRecentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_group_recent is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_share_group_result_0".equals(tag)) {
            return new FragmentShareGroupResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_group_result is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_share_msg_recent_0".equals(tag)) {
            return new FragmentShareMsgRecentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_msg_recent is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_share_msg_result_0".equals(tag)) {
            return new FragmentShareMsgResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_msg_result is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_share_session_recent_0".equals(tag)) {
            return new FragmentShareSessionRecentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_session_recent is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_share_session_result_0".equals(tag)) {
            return new FragmentShareSessionResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_session_result is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/gif_manager_activity_0".equals(tag)) {
            return new GifManagerActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gif_manager_activity is invalid. Received: " + tag);
        }
        // Cases 13 to 20 cover the group_send family of layouts, each with its own binding class
        // and tag string.
        case  13: {
          if ("layout/group_send_activity_0".equals(tag)) {
            return new GroupSendActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_activity is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/group_send_create_activity_0".equals(tag)) {
            return new GroupSendCreateActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_create_activity is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/group_send_create_fragment_0".equals(tag)) {
            return new GroupSendCreateFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_create_fragment is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/group_send_session_activity_0".equals(tag)) {
            return new GroupSendSessionActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_session_activity is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/group_send_session_fragment_0".equals(tag)) {
            return new GroupSendSessionFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_session_fragment is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/group_send_session_input_0".equals(tag)) {
            return new GroupSendSessionInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_session_input is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/group_send_title_0".equals(tag)) {
            return new GroupSendTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_title is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/group_tab_send_title_0".equals(tag)) {
            return new GroupTabSendTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_tab_send_title is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/header_num_count_0".equals(tag)) {
            return new HeaderNumCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_num_count is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/header_share_group_recent_0".equals(tag)) {
            return new HeaderShareGroupRecentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_share_group_recent is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/header_share_session_recent_0".equals(tag)) {
            return new HeaderShareSessionRecentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_share_session_recent is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/ip_system_activity_0".equals(tag)) {
            return new IpSystemActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ip_system_activity is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/main_tab_fragment_container_0".equals(tag)) {
            return new MainTabFragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab_fragment_container is invalid. Received: " + tag);
        }
        // Case 26 pairs titlebar_session with TitlebarSessionBinding. From 27 on, the cases follow
        // the tmd_ layouts in the same order as the entries in layoutResIds.
        case  26: {
          if ("layout/titlebar_session_0".equals(tag)) {
            return new TitlebarSessionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for titlebar_session is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/tmd_aboutapp_activity_0".equals(tag)) {
            return new TmdAboutappActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_aboutapp_activity is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/tmd_add_friend_fragment_0".equals(tag)) {
            return new TmdAddFriendFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_add_friend_fragment is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/tmd_chat_fragment_0".equals(tag)) {
            return new TmdChatFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_chat_fragment is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/tmd_curr_info_activity_0".equals(tag)) {
            return new TmdCurrInfoActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_curr_info_activity is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/tmd_friend_fragment_0".equals(tag)) {
            return new TmdFriendFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_friend_fragment is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/tmd_friend_info_fragment_0".equals(tag)) {
            return new TmdFriendInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_friend_info_fragment is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/tmd_group_apply_list_activity_0".equals(tag)) {
            return new TmdGroupApplyListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_group_apply_list_activity is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/tmd_group_mgr_activity_0".equals(tag)) {
            return new TmdGroupMgrActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_group_mgr_activity is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/tmd_home_title_bar_0".equals(tag)) {
            return new TmdHomeTitleBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_home_title_bar is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/tmd_login_activity_0".equals(tag)) {
            return new TmdLoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_login_activity is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/tmd_main_activity_0".equals(tag)) {
            return new TmdMainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_main_activity is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/tmd_myself_info_fragment_0".equals(tag)) {
            return new TmdMyselfInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_myself_info_fragment is invalid. Received: " + tag);
        }
        // The tag compared here must match the spelling of the key in InnerLayoutIdLookup exactly,
        // including the p2p segment, or the two lookups disagree.
        case  39: {
          if ("layout/tmd_p2p_moreinfo_bottom_dialog_0".equals(tag)) {
            return new TmdP2pMoreinfoBottomDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_p2p_moreinfo_bottom_dialog is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/tmd_register_activity_0".equals(tag)) {
            return new TmdRegisterActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_register_activity is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/tmd_retrieve_pwd_activity_0".equals(tag)) {
            return new TmdRetrievePwdActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_retrieve_pwd_activity is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/tmd_silent_mgr_activity_0".equals(tag)) {
            return new TmdSilentMgrActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_silent_mgr_activity is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/tmd_user_fragment_0".equals(tag)) {
            return new TmdUserFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_user_fragment is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/tmd_user_info_activity_0".equals(tag)) {
            return new TmdUserInfoActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_user_info_activity is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/tmd_web_activity_0".equals(tag)) {
            return new TmdWebActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_web_activity is invalid. Received: " + tag);
        }
        // Highest index, 46; a layout added to layoutResIds with index 47 would need a new case
        // after this one.
        case  46: {
          if ("layout/view_msg_text_reply_activity_0".equals(tag)) {
            return new ViewMsgTextReplyActivityBinding(component, view);
          }
          // As in every case, the message names the expected layout and echoes the actual tag,
          // which helps diagnose a view inflated from the wrong file.
          throw new IllegalArgumentException("The tag for view_msg_text_reply_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutResIds, because every index present there
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null before any lookup, and only views[0] is
   * inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout id, the tag on the first view must be non-null, or this throws. No case
    // here builds a binding from several root views, so the method returns null for every input
    // that does not throw.
    int localizedLayoutId = layoutResIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null for this module's layouts too, since no multi-root binding exists among them.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string to its R.layout id and returns
   * 0 when there is no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 up front; HashMap would accept a null key, but none is stored.
    if (tag == null) {
      return 0;
    }
    // Worked example: "layout/tmd_web_activity_0" gives R.layout.tmd_web_activity. Any other
    // string, such as the same name with a different suffix, gives null and therefore 0. The null
    // test prevents a NullPointerException when the Integer is unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for a binding variable id, for example 1 gives "data" and 3
   * gives "vm". SparseArray.get returns null for an id outside 0 to 3, and that null is passed
   * straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of the four binding variable ids this module knows. Id 0 is "_all", and the ids 1 to 3
   * follow in alphabetical order of their names.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 4 equals the number of entries, so the table never grows.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "view");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Tag-string to resource-id table used by getLayoutId. Each key must be identical to the string
   * that the matching case in getDataBinder tests, and the set of layouts must equal the one in
   * layoutResIds, so the two directions stay consistent.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap capacity 46 is the expected entry count, not a limit; the map's default load factor
     * means it may resize once while these 46 keys are added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);
    static {
      // Populated once when the nested class is first used, which is the first call to
      // getLayoutId. The keys follow the same alphabetical order as layoutResIds, which makes it
      // easier to compare the two tables side by side.
      sKeys.put("layout/activity_at_0", R.layout.activity_at);
      sKeys.put("layout/activity_share_friend_0", R.layout.activity_share_friend);
      sKeys.put("layout/activity_share_group_0", R.layout.activity_share_group);
      sKeys.put("layout/activity_share_msg_0", R.layout.activity_share_msg);
      sKeys.put("layout/fragment_non_friend_apply_0", R.layout.fragment_non_friend_apply);
      sKeys.put("layout/fragment_share_group_recent_0", R.layout.fragment_share_group_recent);
      sKeys.put("layout/fragment_share_group_result_0", R.layout.fragment_share_group_result);
      sKeys.put("layout/fragment_share_msg_recent_0", R.layout.fragment_share_msg_recent);
      sKeys.put("layout/fragment_share_msg_result_0", R.layout.fragment_share_msg_result);
      sKeys.put("layout/fragment_share_session_recent_0", R.layout.fragment_share_session_recent);
      sKeys.put("layout/fragment_share_session_result_0", R.layout.fragment_share_session_result);
      sKeys.put("layout/gif_manager_activity_0", R.layout.gif_manager_activity);
      sKeys.put("layout/group_send_activity_0", R.layout.group_send_activity);
      sKeys.put("layout/group_send_create_activity_0", R.layout.group_send_create_activity);
      sKeys.put("layout/group_send_create_fragment_0", R.layout.group_send_create_fragment);
      sKeys.put("layout/group_send_session_activity_0", R.layout.group_send_session_activity);
      sKeys.put("layout/group_send_session_fragment_0", R.layout.group_send_session_fragment);
      sKeys.put("layout/group_send_session_input_0", R.layout.group_send_session_input);
      sKeys.put("layout/group_send_title_0", R.layout.group_send_title);
      sKeys.put("layout/group_tab_send_title_0", R.layout.group_tab_send_title);
      sKeys.put("layout/header_num_count_0", R.layout.header_num_count);
      sKeys.put("layout/header_share_group_recent_0", R.layout.header_share_group_recent);
      sKeys.put("layout/header_share_session_recent_0", R.layout.header_share_session_recent);
      sKeys.put("layout/ip_system_activity_0", R.layout.ip_system_activity);
      sKeys.put("layout/main_tab_fragment_container_0", R.layout.main_tab_fragment_container);
      sKeys.put("layout/titlebar_session_0", R.layout.titlebar_session);
      sKeys.put("layout/tmd_aboutapp_activity_0", R.layout.tmd_aboutapp_activity);
      sKeys.put("layout/tmd_add_friend_fragment_0", R.layout.tmd_add_friend_fragment);
      sKeys.put("layout/tmd_chat_fragment_0", R.layout.tmd_chat_fragment);
      sKeys.put("layout/tmd_curr_info_activity_0", R.layout.tmd_curr_info_activity);
      sKeys.put("layout/tmd_friend_fragment_0", R.layout.tmd_friend_fragment);
      sKeys.put("layout/tmd_friend_info_fragment_0", R.layout.tmd_friend_info_fragment);
      sKeys.put("layout/tmd_group_apply_list_activity_0", R.layout.tmd_group_apply_list_activity);
      sKeys.put("layout/tmd_group_mgr_activity_0", R.layout.tmd_group_mgr_activity);
      sKeys.put("layout/tmd_home_title_bar_0", R.layout.tmd_home_title_bar);
      sKeys.put("layout/tmd_login_activity_0", R.layout.tmd_login_activity);
      sKeys.put("layout/tmd_main_activity_0", R.layout.tmd_main_activity);
      sKeys.put("layout/tmd_myself_info_fragment_0", R.layout.tmd_myself_info_fragment);
      sKeys.put("layout/tmd_p2p_moreinfo_bottom_dialog_0", R.layout.tmd_p2p_moreinfo_bottom_dialog);
      sKeys.put("layout/tmd_register_activity_0", R.layout.tmd_register_activity);
      sKeys.put("layout/tmd_retrieve_pwd_activity_0", R.layout.tmd_retrieve_pwd_activity);
      sKeys.put("layout/tmd_silent_mgr_activity_0", R.layout.tmd_silent_mgr_activity);
      sKeys.put("layout/tmd_user_fragment_0", R.layout.tmd_user_fragment);
      sKeys.put("layout/tmd_user_info_activity_0", R.layout.tmd_user_info_activity);
      sKeys.put("layout/tmd_web_activity_0", R.layout.tmd_web_activity);
      // The final key mirrors case 46 and the last layoutResIds entry; all three places must be
      // updated together when a layout is renamed.
      sKeys.put("layout/view_msg_text_reply_activity_0", R.layout.view_msg_text_reply_activity);
    }
  }
}
