// Stand-in for the cn.uc.gamesdk SDK, which no registry serves: only what AccountPlatform calls.
package cn.uc.gamesdk.info;

public class FeatureSwitch
{
	private final boolean mFirst;
	private final boolean mSecond;

	public FeatureSwitch(boolean first, boolean second)
	{
		mFirst = first;
		mSecond = second;
	}

	@Override
	public String toString()
	{
		return "FeatureSwitch(" + mFirst + "," + mSecond + ")";
	}
}
