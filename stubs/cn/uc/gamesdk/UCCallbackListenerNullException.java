// Stand-in for the cn.uc.gamesdk SDK, which no registry serves: only what AccountPlatform calls.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception
{
	public UCCallbackListenerNullException()
	{
		super("The callback listener is null");
	}
}
