package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs a Callable on a new thread and waits at most the given time for it.
 */
public class TimeoutExecutor {

    /**
     * 执行带超时控制的任务
     *
     * @param task 要执行的任务
     * @param timeout 超时时间
     * @param timeUnit 时间单位
     * @param <T> 返回类型
     * @return 执行结果
     * @throws ExecutionException 执行异常
     * @throws InterruptedException 任务被中断
     * @throws TimeoutException 超时
     */
    public static <T> T runWithTimeout(Callable<T> task, long timeout, TimeUnit timeUnit)
            throws ExecutionException, InterruptedException, TimeoutException {

        // 创建一个单线程的ExecutorService
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Stays null if submit throws, so there is nothing to cancel.
        Future<T> future = null;

        try {
            // 提交任务到执行器
            future = executor.submit(task);

            // 获取任务结果，超时会抛出TimeoutException
            return future.get(timeout, timeUnit);

        } finally {
            // 确保任务在确定后被取消，避免任务占用资源
            if (future != null) {
                // On timeout this interrupts the task. The task only stops if it responds to
                // interruption.
                future.cancel(true);
            }
            // Each call creates its own executor, so it is shut down here to release the thread.
            executor.shutdownNow();
        }
    }
}
