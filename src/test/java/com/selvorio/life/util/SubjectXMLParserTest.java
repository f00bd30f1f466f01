/*
 * Checks SubjectXMLParser through XHXmlUtil, reading both by resource id and by URL. The first
 * test reads the raw subject file twice, once with the parser and once with regular expressions.
 * Both readings are flattened to 'id|content|value=answer' lines and compared, so every subject
 * and answer must come through in order with its text unchanged. The second test writes a small
 * indented file to a temporary folder and shows that whitespace around tags is dropped and that
 * negative and whole-number values are kept as written.
 */
package com.selvorio.life.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.selvorio.life.activitys.R;
import com.selvorio.life.item.Answer;
import com.selvorio.life.item.Subject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubjectXMLParserTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Each subject as the parser gives it: "id|content|value=answer|…". */
	private static List<String> flatten(List<Subject> subjects) {
		List<String> flat = new ArrayList<String>();
		for (Subject subject : subjects) {
			StringBuilder line = new StringBuilder(subject.getId() + "|" + subject.getContent());
			for (Answer answer : subject.getAvector()) {
				line.append('|').append(answer.getValue()).append('=').append(answer.getContent());
				// Throws NumberFormatException, failing the test, when a value is not a number.
				Float.parseFloat(answer.getValue());
			}
			flat.add(line.toString());
		}
		return flat;
	}

	@Test
	public void readsEverySubjectOfTheRawResourceWhole() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SubjectXMLParser parser = new SubjectXMLParser();
		XHXmlUtil.xmlParser(context, R.raw.subject, parser);

		InputStream raw = context.getResources().openRawResource(R.raw.subject);
		String xml = new String(raw.readAllBytes(), StandardCharsets.UTF_8);
		List<String> expected = new ArrayList<String>();
		// Without DOTALL and with no room for whitespace between tags, this pattern matches only
		// subjects written compactly on one line; it reads the file without the parser.
		Matcher subject = Pattern.compile("<id>(\\d+)</id><content>(.*?)</content>(.*?)</subject>").matcher(xml);
		while (subject.find()) {
			StringBuilder line = new StringBuilder(subject.group(1) + "|" + subject.group(2));
			Matcher answer = Pattern.compile("<answer value=\"(.*?)\">(.*?)</answer>").matcher(subject.group(3));
			while (answer.find()) {
				line.append('|').append(answer.group(1)).append('=').append(answer.group(2));
			}
			expected.add(line.toString());
		}
		// Guards against the patterns quietly matching fewer subjects, which would let a short
		// parse pass.
		assertEquals(52, expected.size());
		assertEquals(expected, flatten(parser.getParseData()));
	}

	@Test
	public void readsASubjectFileFromAUrl() throws Exception {
		// TemporaryFolder removes this file after the test.
		File file = folder.newFile("subjects.xml");
		Files.write(file.toPath(), ("<subjects>\n<subject>\n  <id>7</id>\n  <content>问题</content>\n"
				+ "  <answer value=\"-1.5\">甲</answer>\n  <answer value=\"2\">乙</answer>\n</subject>\n</subjects>")
				.getBytes(StandardCharsets.UTF_8));
		SubjectXMLParser parser = new SubjectXMLParser();
		// Reads through the URL overload instead of a resource id.
		XHXmlUtil.xmlParser(file.toURI().toURL(), parser);
		assertEquals(List.of("7|问题|-1.5=甲|2=乙"), flatten(parser.getParseData()));
	}
}
