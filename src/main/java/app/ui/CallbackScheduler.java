/*
 * Delivers dismiss callbacks on the main thread. A message whose what is 0 and whose obj is a
 * ScheduledCallback makes the handler call the listener's onDismissed(2), provided the weakly held
 * listener is still alive. The work runs under lock and first removes any other queued messages
 * tagged with that callback.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CallbackScheduler {

   public static CallbackScheduler instance;
   public final Object lock = new Object();

   public final Handler handler =
      new Handler(
         Looper.getMainLooper(),
         new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
               if (message.what == 0) {
                  ScheduledCallback scheduledCallback = (ScheduledCallback) message.obj;
                  synchronized (lock) {
                     if (scheduledCallback != null) {
                        DismissListener listener = scheduledCallback.callbackRef.get();
                        if (listener != null) {

                           handler.removeCallbacksAndMessages(scheduledCallback);
                           listener.onDismissed(2);
                        }
                     }
                  }
                  return true;
               }
               // Messages with any other what value are not handled here.
               return false;
            }
         });

   public interface DismissListener {
      void onDismissed(int i);
   }

   public static class ScheduledCallback {
      /**
       * The reference is weak, so a pending message does not keep the listener alive; if the
       * listener has been collected, the message does nothing.
       */
      public WeakReference<DismissListener> callbackRef;
   }
}
