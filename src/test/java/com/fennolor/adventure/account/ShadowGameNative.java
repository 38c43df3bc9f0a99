/*
 * Under Robolectric, the static @Implementation methods replace AccountPlatform's native callbacks
 * that have the same signatures. Each call becomes one text line, such as paycallback(1), printed
 * and kept in order of arrival.
 */
package com.fennolor.adventure.account;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for the game's native code, which implements AccountPlatform's three native callbacks:
 * it prints each answer as the game receives it and keeps it for the tests.
 */
@Implements(AccountPlatform.class)
public class ShadowGameNative
{
	/**
	 * Static and shared by every test in the process, so a test must clear it before its own
	 * calls.
	 */
	public static final List<String> received = new ArrayList<>();

	@Implementation
	protected static void initcallback(int successFlag)
	{
		receive("initcallback(" + successFlag + ")");
	}

	@Implementation
	protected static void logincallback(int successFlag, String userID, String token)
	{
		receive("logincallback(" + successFlag + ", " + userID + ", " + token + ")");
	}

	@Implementation
	protected static void paycallback(int paySuccessFlag)
	{
		receive("paycallback(" + paySuccessFlag + ")");
	}

	private static void receive(String answer)
	{
		System.out.println("game received " + answer);
		received.add(answer);
	}
}
