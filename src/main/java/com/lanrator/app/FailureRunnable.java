package com.lanrator.app;

class FailureRunnable implements Runnable {final LastSeenCallback parent;FailureRunnable(LastSeenCallback parent) {this.parent = parent;
}
    @Override
    public void run() {
        
    }
}
