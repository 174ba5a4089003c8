// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.config;

public class ServerConfig {
	/**
	 * A fixed field here, not read from the server config file.
	 */
	public static boolean destroyWater = true;

	public static boolean getDestroyWater() { return destroyWater; }
}
