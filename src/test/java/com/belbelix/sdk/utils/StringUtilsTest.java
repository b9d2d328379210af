/*
 * Checks that StringUtils.join separates elements with the given separator and gives an empty
 * string for an empty list.
 */
package com.belbelix.sdk.utils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class StringUtilsTest {

	@Test
	public void joinPutsTheSeparatorBetweenElementsOnly() {
		assertEquals("a, b, c", StringUtils.join(", ", Arrays.asList("a", "b", "c")));
		assertEquals("", StringUtils.join(", ", Collections.<String>emptyList()));
	}
}
