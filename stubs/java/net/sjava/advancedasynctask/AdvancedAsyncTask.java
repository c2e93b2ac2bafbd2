package net.sjava.advancedasynctask;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Stand-in for a task library that no registry here serves: a() runs in the background and its
 * result goes to a(Object) on the main thread, through the host's AsyncTask.
 */
public abstract class AdvancedAsyncTask {
	public AdvancedAsyncTask(QueuePriority queuePriority, ThreadPriority threadPriority,
			AdvancedAsyncTaskCancelTimer timer) {
	}

	protected abstract Object a();

	protected abstract void a(Object result);

	public static Executor b() {
		return AsyncTask.THREAD_POOL_EXECUTOR;
	}

	public final void a(Executor executor, String... params) {
		new AsyncTask<String, Void, Object>() {
			@Override
			protected Object doInBackground(String... args) {
				return a();
			}

			@Override
			protected void onPostExecute(Object result) {
				a(result);
			}
		}.executeOnExecutor(executor, params);
	}
}
