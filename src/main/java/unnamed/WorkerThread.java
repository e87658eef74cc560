/*
 * Worker thread owned by a TaskExecutor. run first takes a permit, then drains its queue, running
 * each task at the thread's starting priority if it is prioritized and at priority 10 otherwise.
 * When the queue is empty it waits up to 30 s on its own lock. If the queue is still empty after
 * that, or when run ends by any path, terminate releases the permit, wakes waiters on the
 * executor's state lock and clears whichever executor slot refers to this thread.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {
    public final Object lock;
    public final BlockingQueue taskQueue;
    /**
     * Ensures terminate releases the permit and clears the slot only once, even though run can
     * call it twice.
     */
    public boolean exited = false;
    public final TaskExecutor owner;

    public WorkerThread(TaskExecutor taskExecutor, String str, BlockingQueue blockingQueue) {
        this.owner = taskExecutor;
        ListFactory.checkNotNull(blockingQueue);
        this.lock = new Object();
        this.taskQueue = blockingQueue;
        setName(str);
    }

    public final void terminate() {
        TaskExecutor taskExecutor = this.owner;
        synchronized (taskExecutor.stateLock) {
            if (!this.exited) {
                taskExecutor.permits.release();
                taskExecutor.stateLock.notifyAll();
                if (this == taskExecutor.schedulerThread) {
                    taskExecutor.schedulerThread = null;
                } else if (this == taskExecutor.networkThread) {
                    taskExecutor.networkThread = null;
                } else {
                    taskExecutor.logger().warning.log("Current scheduler thread is neither worker nor network");
                }
                this.exited = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Interrupts while acquiring are logged and retried, so the loop does not go on without a
        // permit.
        while (!acquired) {
            try {
                this.owner.permits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                this.owner.logger().error.log(e, String.valueOf(getName()).concat(" was interrupted"));
            }
        }
        try {
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                Task task = (Task) this.taskQueue.poll();
                if (task != null) {
                    // Priority 10 is lower than Android's default of 0. A prioritized task
                    // restores the starting priority, so a lowered priority lasts only until the
                    // next prioritized task.
                    Process.setThreadPriority(task.prioritized ? threadPriority : 10);
                    task.run();
                } else {
                    Object object = this.lock;
                    synchronized (object) {
                        // The queue is checked again under the lock before waiting, so a task
                        // added meanwhile is run instead of waiting. The wait ends early only on a
                        // notify of this lock or an interrupt.
                        if (this.taskQueue.peek() == null) {
                            try {
                                object.wait(30000L);
                            } catch (InterruptedException e) {
                                this.owner.logger().error.log(e, String.valueOf(getName()).concat(" was interrupted"));
                            }
                        }
                    }
                    Object object2 = this.owner.stateLock;
                    synchronized (object2) {
                        // The final emptiness check and terminate run under the executor's state
                        // lock, as one step with respect to other code synchronized on that lock.
                        if (this.taskQueue.peek() == null) {
                            terminate();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also runs after the return above and when a task throws; the exited flag makes a
            // second call do nothing.
            terminate();
        }
    }
}
