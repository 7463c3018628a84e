/*
 * Keeps OrgViewModel objects in one lazily created, process-wide instance. Two fixed string keys
 * name a group-detail slot and a group-member slot in a single map; setters put into that map,
 * getters cast values out of it, and clear empties both slots.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class GroupCache {
    //组织详细信息
    public String groupModelKey = "GROUP_MODEL";
    //组织成员信息
    public String groupMemberKey = "group_member";


    public HashMap<String, ViewModel> cache = new HashMap<>();
    public volatile static GroupCache instance;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static GroupCache getInstance() {
        if (instance == null) {
            synchronized (GroupCache.class) {
                if (instance == null) {
                    instance = new GroupCache();
                }
            }
        }
        return instance;
    }


    public void clear() {
        cache.clear();
    }

    /**
     * Returns null if nothing was set under the key, or after clear.
     */
    public OrgViewModel getGroupModel() {
        return (OrgViewModel) cache.get(groupModelKey);
    }

    public OrgViewModel getGroupMember() {
        return (OrgViewModel) cache.get(groupMemberKey);
    }

    public void setGroupModel(OrgViewModel groupModel) {
        cache.put(groupModelKey, groupModel);
    }

    public void setGroupMember(OrgViewModel groupMember) {
        cache.put(groupMemberKey, groupMember);
    }
}
