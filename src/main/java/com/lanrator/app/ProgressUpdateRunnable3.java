/*
 * Copies the WebView's load progress, from 0 to 100, into the dialog's progress bar.
 */
package com.lanrator.app;

class ProgressUpdateRunnable3 implements Runnable {
    final ProgressTask task;

    ProgressUpdateRunnable3(ProgressTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.owner.progressBar.setProgress(this.task.owner.webView.getProgress());
    }
}
