/*
 * Exercises WQCmdContentBase through a small subclass whose parameter byte arrays fix the field
 * widths. getCmd writes the split code '?' before and after each parameter. importCmd reads the
 * fields back in place from a source range and returns the end position, or 0 when a split code or
 * the bytes run out. checkFormat tests a range for split codes at both ends and enough of them.
 */
package com.bravator.sdk.protocol.cmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WQCmdContentBaseTest {
	/** The SDK's own commands are outside code; this one has a 2-byte and a 3-byte parameter. */
	static class TwoParameterCmd extends WQCmdContentBase {
		/**
		 * The byte arrays added here set the widths, 2 and 3 bytes in these tests.
		 */
		TwoParameterCmd(String first, String second) {
			m_SplitCode = CMD_CONTENT_SPLIT_CODE;
			m_ParameterList.add(first.getBytes());
			m_ParameterList.add(second.getBytes());
		}

		/**
		 * Left empty because the constructor already fills the parameter list.
		 */
		@Override
		protected void initiParameterList() {
		}

		String parameters() {
			return new String((byte[]) m_ParameterList.get(0)) + "," + new String((byte[]) m_ParameterList.get(1));
		}
	}

	@Test
	public void getCmdSplitsEachParameterAndImportReadsThemBack() {
		byte[] cmd = new TwoParameterCmd("ab", "cde").getCmd();
		assertArrayEquals("?ab?cde?".getBytes(), cmd);

		// The NUL strings only set the widths; importCmd overwrites them.
		TwoParameterCmd read = new TwoParameterCmd("\0\0", "\0\0\0");
		byte[] source = "x?ab?cde?y".getBytes();
		// '?ab?cde?' is 1+2+1+3+1 = 8 bytes starting at offset 1, so the result 9 is the index
		// just past the command.
		assertEquals(9, read.importCmd(source, 1, 8));
		assertEquals("ab,cde", read.parameters());
		assertTrue(read.isValidCMD());
	}

	@Test
	public void importRejectsAMissingSplitCodeOrAShortSource() {
		TwoParameterCmd read = new TwoParameterCmd("\0\0", "\0\0\0");
		assertEquals(0, read.importCmd("!ab?cde?".getBytes()));
		assertFalse(read.isValidCMD());

		read = new TwoParameterCmd("\0\0", "\0\0\0");
		// The source stops inside the second field, so only the first was copied and the second
		// keeps its NULs.
		assertEquals(0, read.importCmd("?ab?cd".getBytes()));
		assertEquals("ab,\0\0\0", read.parameters());
		assertFalse(read.isValidCMD());
	}

	@Test
	public void checkFormatNeedsSplitCodesAtBothEndsAndEnoughOfThem() {
		TwoParameterCmd cmd = new TwoParameterCmd("ab", "cde");
		assertTrue(cmd.checkFormat("?ab?cde?".getBytes()));
		// An inner '?' in place of 'd' still passes: the ends match and the count is enough, so
		// where the codes sit inside the fields is not checked.
		assertTrue(cmd.checkFormat("-?ab?c?e?-".getBytes(), 1, 8));
		// Two split codes are too few for two parameters.
		assertFalse(cmd.checkFormat("?abcde?".getBytes()));
		assertFalse(cmd.checkFormat("?ab?cde".getBytes()));
	}
}
