// Stand-in for the cn.uc.gamesdk SDK, which no registry serves: only what AccountPlatform calls.
package cn.uc.gamesdk;

public enum UCOrientation
{
	LANDSCAPE
}
