package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Progress: bytes done of the total, the fraction and the speed (bytes/s).
 */
public class Progress {
    public long currentSize;
    public long totalSize;
    public float fraction;
    public long speed;

    @Override
    public String toString() {
        return "Progress{" + currentSize + "/" + totalSize + ", fraction=" + fraction + ", speed=" + speed + "}";
    }
}
