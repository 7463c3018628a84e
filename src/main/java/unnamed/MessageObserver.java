/*
 * Empty interface tagged as the message service observer through the NIMService annotation.
 */
package unnamed;

import com.netease.nimlib.apt.annotation.NIMService;

@NIMService(value = "消息服务观察者")
public interface MessageObserver {

}
