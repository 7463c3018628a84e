/*
 * Empty interface whose NIMService annotation labels it a friend-relationship service observer.
 */
package unnamed;

import com.netease.nimlib.apt.annotation.NIMService;

@NIMService("好友关系服务观察者")
public interface FriendRelationObserver {
}
