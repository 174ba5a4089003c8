// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.util;

import net.minecraft.network.chat.Component;

public class Result {
	private static final Result SUCCESS = new Result(false, null);
	private final boolean fail;
	private final Component message;

	private Result(boolean fail, Component message) { this.fail = fail; this.message = message; }

	public static Result success() { return SUCCESS; }

	public static Result fail(Component message) { return new Result(true, message); }

	public boolean isFail() { return this.fail; }

	public boolean isSuccess() { return !this.fail; }

	public Component getMessage() { return this.message; }
}
