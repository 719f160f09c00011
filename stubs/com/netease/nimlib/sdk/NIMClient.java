// Stand-in for NetEase NIM (com.netease.nimlib.sdk): the SDK's entry point, which the served
// basesdk 3.2.0 has without config and initSDK, its services reaching NetEase's servers. Here the
// services work within this process on the served interfaces (AuthService, MsgService,
// MsgServiceObserve, TeamService): an account logs in, joins and quits teams, and a message sent
// to a single account reaches the receive observers when that account is the logged-in one (a
// team message goes to the team's other members, of whom this process has none); a received message is also shown in
// the status bar as the options' notification config and customization make it.
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class NIMClient {
  /** The SDK's code for a request made before login. */
  private static final int NOT_LOGGED_IN = 1000;
  /** The SDK's code for a rejected account or token. */
  private static final int BAD_LOGIN = 302;

  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private static final Map<String, Set<String>> TEAMS = new HashMap<>();
  private static final List<Observer<List<IMMessage>>> RECEIVERS = new CopyOnWriteArrayList<>();
  private static SDKOptions options;
  private static String account;
  private static Context appContext;

  /** Keeps the options; a given login logs in at once. */
  public static synchronized void config(Context context, LoginInfo loginInfo, SDKOptions sdkOptions) {
    options = sdkOptions;
    appContext = context.getApplicationContext();
    if (loginInfo != null && loginInfo.getAccount() != null && !loginInfo.getAccount().isEmpty()) {
      account = loginInfo.getAccount();
    }
  }

  /** Nothing to start in this process. */
  public static void initSDK() {
  }

  /** AuthService, MsgService, MsgServiceObserve or TeamService; their other methods throw. */
  @SuppressWarnings("unchecked")
  public static <T> T getService(Class<T> service) {
    if (service != AuthService.class && service != MsgService.class
        && service != MsgServiceObserve.class && service != TeamService.class) {
      throw new IllegalArgumentException("no stand-in for " + service.getName());
    }
    return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
        (proxy, method, args) -> call(service, method, args == null ? new Object[0] : args));
  }

  private static synchronized Object call(Class<?> service, Method method, Object[] args) {
    String name = method.getName();
    if (method.getDeclaringClass() == Object.class) {
      return name.equals("equals") ? Boolean.valueOf(args[0] == null)
          : name.equals("hashCode") ? Integer.valueOf(service.hashCode()) : service.getName();
    }
    switch (service.getSimpleName() + "." + name) {
      case "AuthService.login": {
        LoginInfo info = (LoginInfo) args[0];
        boolean valid = info != null && info.getAccount() != null && !info.getAccount().isEmpty()
            && info.getToken() != null && !info.getToken().isEmpty();
        if (valid) {
          account = info.getAccount();
        }
        return new Call(valid ? 0 : BAD_LOGIN, info);
      }
      case "AuthService.logout":
        account = null;
        return null;
      case "MsgServiceObserve.observeReceiveMessage": {
        @SuppressWarnings("unchecked")
        Observer<List<IMMessage>> observer = (Observer<List<IMMessage>>) args[0];
        RECEIVERS.remove(observer);
        if ((Boolean) args[1]) {
          RECEIVERS.add(observer);
        }
        return null;
      }
      case "MsgService.sendMessage":
        return send((IMMessage) args[0]);
      case "TeamService.applyJoinTeam":
        if (account != null) {
          TEAMS.computeIfAbsent(account, key -> new HashSet<>()).add((String) args[0]);
        }
        return new Call(account == null ? NOT_LOGGED_IN : 0, null);
      case "TeamService.quitTeam":
        if (account != null && TEAMS.containsKey(account)) {
          TEAMS.get(account).remove((String) args[0]);
        }
        return new Call(account == null ? NOT_LOGGED_IN : 0, null);
      default:
        throw new UnsupportedOperationException(
            "the NIM stand-in has no " + service.getSimpleName() + "." + name);
    }
  }

  private static Call send(IMMessage message) {
    if (account == null) {
      message.setStatus(MsgStatusEnum.fail);
      return new Call(NOT_LOGGED_IN, null);
    }
    message.setFromAccount(account);
    message.setStatus(MsgStatusEnum.success);
    String session = message.getSessionId();
    // A team message goes to the team's other members, as NIM sends none back to its sender, the
    // one account of this process.
    boolean reaches = message.getSessionType() == SessionTypeEnum.P2P && account.equals(session);
    if (reaches) {
      List<IMMessage> batch = Collections.singletonList(message);
      MAIN.post(() -> {
        for (Observer<List<IMMessage>> observer : RECEIVERS) {
          observer.onEvent(batch);
        }
        notifyStatusBar(message);
      });
    }
    return new Call(0, null);
  }

  /** The status-bar notice of a received message, made from the options' config and customization. */
  private static void notifyStatusBar(IMMessage message) {
    StatusBarNotificationConfig config = options == null ? null : options.statusBarNotificationConfig;
    if (appContext == null || config == null) {
      return;
    }
    MessageNotifierCustomization custom = options.messageNotifierCustomization;
    String nick = message.getFromAccount();
    String content = custom != null ? custom.makeNotifyContent(nick, message) : message.getContent();
    String title = config.titleOnlyShowAppName
        ? appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString() : nick;
    NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    manager.createNotificationChannel(new NotificationChannel("nim", "NIM", NotificationManager.IMPORTANCE_DEFAULT));
    Notification.Builder builder = new Notification.Builder(appContext, "nim")
        .setSmallIcon(config.notificationSmallIconId).setContentTitle(title).setContentText(content)
        .setTicker(custom != null ? custom.makeTicker(nick, message) : content).setColor(config.notificationColor)
        .setAutoCancel(true);
    if (config.notificationEntrance != null) {
      builder.setContentIntent(PendingIntent.getActivity(appContext, 0,
          new Intent(appContext, config.notificationEntrance), PendingIntent.FLAG_IMMUTABLE));
    }
    manager.notify(message.getSessionId().hashCode(), builder.build());
  }

  /** A request's outcome, told to the callback on the main thread. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private static final class Call implements AbortableFuture {
    private final int code;
    private final Object result;
    private boolean aborted;

    Call(int code, Object result) {
      this.code = code;
      this.result = result;
    }

    @Override
    public void setCallback(RequestCallback callback) {
      if (callback != null) {
        MAIN.post(() -> {
          if (aborted) {
            return;
          }
          if (code == 0) {
            callback.onSuccess(result);
          } else {
            callback.onFailed(code);
          }
        });
      }
    }

    @Override
    public boolean abort() {
      aborted = true;
      return true;
    }
  }
}
