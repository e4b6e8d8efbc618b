/*
 * Gives system wall-clock milliseconds through the Clock interface from one lazily created, shared
 * instance.
 */
package time;

public class SystemClock implements Clock {
	private static SystemClock instance;
	
	private SystemClock() {
		
	}
	
	public static SystemClock getInstance() {
		if(instance == null) {
			instance = new SystemClock();
		}
		return instance;
	}

	@Override
	public long currentMillis() {
		return System.currentTimeMillis();
	}

}
