/*
 * Runs on the UI thread, passing the Alipay result map and the originating task's listener to
 * PayResultHandler.handleAlipayResult.
 */
package app.payresult;

import java.util.Map;

class AlipayResultCallback implements Runnable
{

    final AlipayAuthTask task;
    final Map result;

    AlipayResultCallback(AlipayAuthTask authTask, Map map)
    {
        this.task = authTask;
        this.result = map;
    }

    @Override
    public void run()
    {
        PayResultHandler.handleAlipayResult(result, task.callback);
    }
}
