// Stand-in for the cn.uc.gamesdk SDK, which no registry serves: only what AccountPlatform calls.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception
{
	public UCFloatButtonCreateException(String message)
	{
		super(message);
	}
}
