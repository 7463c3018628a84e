/*
 * Builds the pieces of the status-bar message notification. A PendingIntent opens
 * NotificationActivity with the recent sessions as extras. The title and content text depend on
 * how many sessions are in the map. The badge count is set by reflection on the notification. The
 * notification is cancelled once no session acks remain. The NotificationBuilder superclass calls
 * these overrides with a map of recent sessions.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.m.h;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.session.c;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class MessageNotificationBuilder extends NotificationBuilder
{


    /**
     * This is a three-state flag: null means not yet tried, true means reflection worked, and
     * false means it failed and later calls skip it.
     */
    public Boolean canSetMessageCount;

    public MessageNotificationBuilder( Context context )
    {
        super( context );
    }

    @Override
    public int getPriority( c recent )
    {
        // Every session gets the default priority.
        recent.getSessionType();
        recent.getSessionId();
        recent.getTime();

        return Notification.PRIORITY_DEFAULT;
    }


    @Override
    public PendingIntent buildPendingIntent( Map<String, c> items )
    {
        Intent intent = new Intent();
        intent.setComponent( NotificationActivity.getComponentName() );
        ArrayList<c> recents = new ArrayList<>( items.values() );
        StatusBarNotificationConfig notificationConfig = AppEnvironment.getInstance().notificationConfig;
        NotificationExtraTypeEnum type = NotificationExtraTypeEnum.MESSAGE;
        // The extra type falls back to MESSAGE when there is no config or the config sets no type.
        if ( notificationConfig != null && notificationConfig.notificationExtraType != null )
        {
            type = notificationConfig.notificationExtraType;
        }

        switch ( type )
        {
            // JSON_ARR_STR sends the sessions as a JSON string under the session-content key.
            // Every other type puts the list itself under the content key.
            case JSON_ARR_STR:
                String sessionsJsonStr = toSessionsJson( recents );

                intent.putExtra( "com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT", sessionsJsonStr );

                break;
            default:

                intent.putExtra( "com.netease.nim.EXTRA.NOTIFY_CONTENT", recents );
                break;
        }

        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
        intent.setAction( Intent.ACTION_VIEW );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code, so the
        // activity receives the newest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity( context, h.MESSAGE.b(), intent, PendingIntent.FLAG_CANCEL_CURRENT );

        return pendingIntent;
    }

    @Override
    public CharSequence buildContentText( c recent, String sender_name, Map<String, c> itemList, boolean is_mixed_msg )
    {
        // A null map gives empty text. With exactly one session, the text is either the
        // mixed-message text or that session's content. With more sessions, the count is
        // formatted: three sessions give messageCountFormat filled with 3.
        if ( itemList == null )
        {
            return "";
        }

        if ( itemList.size() == 1 )
        {
            return is_mixed_msg ? getStrings().mixedMessageText : buildContent( recent, sender_name );
        }
        else
        {
            return String.format( getStrings().messageCountFormat, itemList.size() );
        }
    }

    @Override
    public String buildTitle( c current, int allMsgCount, Map<String, c> msgList, String nick, boolean is_mixed_msg )
    {
        int totalCount = allMsgCount;
        String title = "";

        // The default title is used when there is no map, more than one session, or a mixed
        // message. Otherwise the title is the nick with the count capped at 99. For example, 150
        // messages give "nick(99)" and one message gives "nick".
        if ( msgList == null || msgList.size() != 1 || is_mixed_msg )
        {
            title = getDefaultTitle();
        }
        else
        {
            totalCount = totalCount > 99 ? 99 : totalCount;

            if ( totalCount > 1 )
            {

                title = nick + "(";
                title = title + totalCount;
                title = title + ")";
            }
            else
            {
                title = nick;
            }
        }

        return title;
    }

    // Sets the badge count through the vendor-specific "extraNotification" object; remembers whether it is supported.
    @Override
    public void setMessageCount( Notification notification, int count )
    {


        // After a single failure the reflection is never tried again. Any exception clears the
        // flag, for example a missing field or method.
        if ( canSetMessageCount == null || canSetMessageCount )
        {
            try
            {
                Field field = notification.getClass().getDeclaredField( "extraNotification" );
                Object extraNotification = field.get( notification );
                Method method = extraNotification.getClass().getDeclaredMethod( "setMessageCount",
                        int.class );
                method.invoke( extraNotification, count );
                canSetMessageCount = true;
            }
            catch ( Exception e )
            {
                canSetMessageCount = false;
            }
        }
    }

    @Override
    public void onCancel( NotificationManager notificationManager, SessionAckHolder sessionAckHolder )
    {
        // The message notification is cancelled only when the ack holder counts zero.
        if ( sessionAckHolder.getAckCount() == 0 )
        {
            cancelMessageNotification( notificationManager );
        }
    }

    public void cancelMessageNotification( NotificationManager notificationManager )
    {
        h h = com.netease.nimlib.m.h.MESSAGE;

        // The cancel uses the tag from h.MESSAGE.a() with id 0.
        notificationManager.cancel( h.a(), 0 );
    }
}
