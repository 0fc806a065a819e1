/*
 * Adapts a FileScanDataDao.CalculateImageRunner to Runnable so its calculate step can be handed to
 * a thread or executor; run only delegates.
 */
package app.scan.task;

import cn.zld.data.recover.core.recover.dao.FileScanDataDao;

public class CalculateImageTask implements Runnable {
    public final FileScanDataDao.CalculateImageRunner task;

    public CalculateImageTask(FileScanDataDao.CalculateImageRunner calculateImageRunner) {
        this.task = calculateImageRunner;
    }

    @Override
    public final void run() {
        this.task.calculate();
    }
}
