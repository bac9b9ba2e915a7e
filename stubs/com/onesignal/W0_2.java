// Decompiled name of the thread factory of OneSignal's pending-task executor that the code calls:
// names each thread OS_PENDING_EXECUTOR_<id>.
package com.onesignal;

import java.util.concurrent.ThreadFactory;

public class W0_2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("OS_PENDING_EXECUTOR_" + thread.getId());
        return thread;
    }
}
