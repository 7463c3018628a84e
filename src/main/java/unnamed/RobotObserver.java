/*
 * Empty interface whose NIMService annotation labels it a robot service observer.
 */
package unnamed;

import com.netease.nimlib.apt.annotation.NIMService;

@NIMService("机器人服务观察者")
public interface RobotObserver {
}
