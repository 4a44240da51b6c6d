/*
 * Runs each submitted task by posting it to the Android Handler held in the wrapped object's b
 * field.
 */
package app.handler;

import android.os.Handler;

import androidx.lifecycle.v0_2;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
   public final v0_2 handler;

   public HandlerExecutor(v0_2 handler) {
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      ((Handler)this.handler.b).post(runnable);
   }
}
