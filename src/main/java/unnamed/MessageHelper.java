/*
 * Applies server responses to local caches and posts change events. It also issues account-list
 * requests over EventBus2. Update paths walk an AttributeReader by index and dispatch on each key.
 * The batch path sends at most 500 accounts per request and chains the next slice from each
 * success handler. A shared list gathers every batch's results, and the final callback fires once.
 * Saved objects go through saveMessages, which writes UserInfoCache and then posts an event.
 */
package unnamed;

import android.text.TextUtils;

import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;

import java.util.ArrayList;
import java.util.List;

public class MessageHelper {

    /**
     * Same as parseMessages, including the null return for a failed response.
     */
    public static ArrayList toMessageList(MessageResponse response) {
        return parseMessages(response);
    }

    /**
     * 更新当前用户
     */
    public static void updateMessage(AttributeReader response) {
        // Returns silently when the current account has no cached entry, so nothing is saved or
        // posted.
        com.netease.nimlib.p.b user = UserInfoCache.getUserInfo(AppEnvironment.getCurrentAccount());
        if (user == null) return;

        // Walks every attribute by index. Keys not listed below are skipped, and each listed key
        // hands its string value to one call on the cached object.
        for (int i = 0; i < response.size(); i++) {
            int key = response.getKey(i);
            switch (key) {
                case 13:
                    // Key 13 is parsed as a Long, and the value from user.h() is removed from
                    // RecentCache. A non-numeric value throws NumberFormatException and exits
                    // before saveMessage runs.
                    user.e(Long.valueOf(response.getString(i)));
                    RecentCache.getInstance().remove(user.h());
                    break;
                case 3:
                    // Key 3 also pushes the account and name into NameCache after the write.
                    user.j(response.getString(i));
                    NameCache.getInstance().updateName(user.getAccount(), user.getName());
                    break;
                case 4:
                    user.l(response.getString(i));
                    break;
                case 5:
                    user.m(response.getString(i));
                    break;
                case 6:
                    // Key 6 is parsed as an Integer, with the same failure rule as key 13.
                    user.f(Integer.valueOf(response.getString(i)));
                    break;
                case 7:
                    user.n(response.getString(i));
                    break;
                case 8:
                    user.o(response.getString(i));
                    break;
                case 9:
                    user.p(response.getString(i));
                    break;
                case 10:
                    user.q(response.getString(i));
                    break;
            }
        }
        // Saves and posts the object even when no key matched.
        saveMessage(user);
    }

    /**
     * 获取消息列表
     */
    public static ArrayList<com.netease.nimlib.p.b> parseMessages(MessageResponse response) {
        // Returns null, not an empty list, for a failed response, so callers must check.
        if (!response.isSuccess()) return null;

        ArrayList<com.netease.nimlib.p.b> messages = new ArrayList<>();
        for (AttributeReader read : response.getAttributes()) {
            // One object per attribute map, in response order.
            com.netease.nimlib.p.b message = com.netease.nimlib.p.b.a(read);
            messages.add(message);
        }
        return messages;
    }

    public static void updateSettings(AttributeReader response) {
        final int SETTING_TYPE_1 = 1;
        // state starts true. With no key 1 present, true is posted and DndSettings is not touched.
        boolean state = true;
        for (int i = 0; i < response.size(); i++) {
            int key = response.getKey(i);
            switch (key) {
                case SETTING_TYPE_1:
                    // Only "1" enables; for example "0" or "2" disables. Non-numeric text throws
                    // NumberFormatException. If key 1 appears twice, the last value is what gets
                    // posted.
                    state = (Integer.parseInt(response.getString(i)) == 1 ? true : false);
                    DndSettings.setEnabled(state);
                    break;
            }
        }
        EventPoster.postSettings(state);
    }

    public static void setBlacklisted(String account, boolean blacklisted) {
        TaskStore.updateBlacklisted(account, blacklisted);
        // Blacklisting passes the account as the first constructor argument and un-blacklisting as
        // the second, with null in the other slot.
        EventPoster.postBlacklistChanged(blacklisted ? new BlackListChangedNotify(account, null) : new BlackListChangedNotify(null, account));
    }

    public static void setMuted(String account, boolean isMute) {
        TaskStore.updateMuted(account, isMute);
        EventPoster.postMuteChanged(new MuteEvent(account, isMute));
    }

    public static boolean isBlacklisted(String account) {
        TaskRecord record = TaskStore.getTask(account);
        // An account with no record counts as not blacklisted; otherwise isPrimary decides.
        return record == null ? false : record.isPrimary();
    }

    public static boolean isNotFriend(String account) {
        TaskRecord info = TaskStore.getTask(account);
        // A missing record and an inactive record both count as not a friend.
        return (info == null || !info.isActive()) ? true : false;
    }

    public static boolean canAddFriend(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        if (account.equals(AppEnvironment.getCurrentAccount())) {
            return false;
        }
        // True only for a non-empty account that is not the current user and has no positive
        // last-update time in UserInfoCache.
        return UserInfoCache.getLastUpdateTime(account) <= 0;
    }

    public static void addFriendRequest(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        List<String> removeAccounts = new ArrayList<String>(1);
        removeAccounts.add(account);
        removeFriends(removeAccounts);
    }

    public static void removeFriends(List<String> accounts) {
        removeFriendsWithCallback(accounts, null);
    }

    public static void removeFriendsWithCallback(final List<String> accounts, final RemoveFriendsCallback callback) {
        // Null or empty input returns without touching the callback, so onFinished never fires.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        final int MAX_REMOVE_FRIEND_COUNT = 500;
        // Up to 500 accounts go out as one request posted on the bus, with the callback attached.
        // Larger lists go through fetchInBatches, and the adapter below relays each outcome and
        // then calls onFinished. For example, 1200 accounts become batches of 500, 500 and 200.
        if (accounts.size() <= MAX_REMOVE_FRIEND_COUNT) {
            Request request = new RemoveFriendsRequest(accounts);
            request.setCallback(callback);
            EventBus2.getInstance().post(request);
        } else {
            // Accumulator shared by every batch in the chain.
            ArrayList<com.netease.nimlib.p.b> users = new ArrayList<com.netease.nimlib.p.b>(accounts.size());
            fetchInBatches(accounts, users, new BatchCallback<ArrayList<com.netease.nimlib.p.b>>() {

                @Override
                public void onFailed(int i) {
                    if (callback != null) {
                        callback.onFailed(i);
                        callback.onFinished();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (callback != null) {
                        callback.onError(throwable);
                        callback.onFinished();
                    }
                }

                @Override
                public void onSuccess(ArrayList<com.netease.nimlib.p.b> users) {
                    if (callback != null) {
                        callback.onSuccess(users);
                        callback.onFinished();
                    }
                }
            });
        }
    }

    /**
     * Sends the first min(500, size) accounts. On success it appends the parsed results and
     * recurses on the rest through fetchNextBatch. The chain stops at the first failed response,
     * with onFailed(code). onSuccess fires once, after the last batch, with everything collected.
     */
    public static void fetchInBatches(final List<String> accounts, final ArrayList<com.netease.nimlib.p.b> users, final BatchCallback<ArrayList<com.netease.nimlib.p.b>> callback) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        final int MAX_REMOVE_FRIEND_COUNT = 500;
        final boolean hasNext = (accounts.size() > MAX_REMOVE_FRIEND_COUNT);

        // subList is a view of accounts, so the caller's list must stay unchanged until the chain
        // ends.
        final List<String> curList = accounts.subList(0, hasNext ? MAX_REMOVE_FRIEND_COUNT : accounts.size());
        Request request = new RemoveFriendsRequest(curList);
        EventBus2.getInstance().sendRequest(new RequestHandler(request) {
            @Override
            public void onResponse(BaseValueReader response) {
                if (response.isSuccess()) {
                    ArrayList<com.netease.nimlib.p.b> curUsers = toMessageList((MessageResponse) response);
                    // An empty or null batch result adds nothing but does not stop the chain.
                    if (curUsers != null && !curUsers.isEmpty()) {
                        users.addAll(curUsers);
                    }

                    if (hasNext) {
                        // The slice from index 500 on; for example, 1200 accounts leave 700, then
                        // 200.
                        List<String> subList = accounts.subList(MAX_REMOVE_FRIEND_COUNT, accounts.size());
                        fetchNextBatch(subList, users, callback);
                    } else if (callback != null) {
                        callback.onSuccess(users);
                    }
                } else if (callback != null) {
                    callback.onFailed(response.getCode());
                }
            }
        });
    }

    public static void fetchNextBatch(List<String> accounts, ArrayList<com.netease.nimlib.p.b> users, BatchCallback<ArrayList<com.netease.nimlib.p.b>> callback) {
        MessageHelper.fetchInBatches(accounts, users, callback);
    }

    public static void saveMessages(List<com.netease.nimlib.p.b> messages) {
        // The cache is written before the event is posted, so it already holds the new data when
        // listeners run.
        UserInfoCache.saveUserInfos(messages);
        EventPoster.postMessages(messages);
    }

    public static void saveMessage(com.netease.nimlib.p.b message) {
        // Wraps one object in a list to reuse the list path.
        List<com.netease.nimlib.p.b> users = new ArrayList<>(1);
        users.add(message);
        saveMessages(users);
    }
}
