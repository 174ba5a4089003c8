// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.util;

public class Interval {
	private final int interval;
	private int left;

	public Interval(int interval) { this.interval = interval; }

	public boolean canTick() {
		if (this.left-- > 0) return false;
		this.left = this.interval - 1;
		return true;
	}

	public void restartIntervalToZero() { this.left = 0; }
}
