/*
 * Checks Question's audio naming, XML text, audio list and download against fixed expected
 * strings, each built by a helper question. The download test serves a temporary folder over a
 * local HTTP server and expects only clips that exist there to arrive.
 */
package dataObjects;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;

public class QuestionTest {

	/**
	 * Answers become distractors in order; feedback 0 is the correct one and feedback 1 the
	 * incorrect one.
	 */
	private static Question question (String audio, String... answers) {
		Question q = new Question();
		q.audio = audio;
		for (String a : answers)
			q.addDistractor(a);
		q.addFeedback("Yes", true);
		q.addFeedback("No", false);
		return q;
	}

	@Test
	public void namesAudioAfterQuestion () {
		// Answers are named from the question clip's base and their letter (q1.swa gives
		// q1_a.mp3), True and False map to shared true.mp3 and false.mp3, and a .wav clip gives
		// empty names.
		Question q = question("q1.swa", "Red", "True");
		assertEquals("q1_a.mp3", q.distractors.get(0).audio);
		assertEquals("true.mp3", q.distractors.get(1).audio);
		assertEquals("q1_Correct.mp3", q.feedbacks.get(0).audio);
		q = question("q2.mp3", "False", "Blue");
		assertEquals("false.mp3", q.distractors.get(0).audio);
		assertEquals("q2_b.mp3", q.distractors.get(1).audio);
		assertEquals("q2_Incorrect.mp3", q.feedbacks.get(1).audio);
		q = question("q3.wav", "Red");
		assertEquals("", q.distractors.get(0).audio);
		assertEquals("", q.feedbacks.get(0).audio);
	}

	@Test
	public void writesXML () {
		Question q = question("q1.swa", "3", "4");
		q.stem = "2+2?";
		q.distractors.get(1).correct = true;
		String xml = q.toXMLString();
		// Lines are split by carriage returns and tabs, and audio paths carry an audio/ prefix.
		assertTrue(xml.startsWith("<question type=\"MC\">\r\t<stem audio=\"audio/q1.mp3\""));
		assertTrue(xml.contains("<![CDATA[\r\t2+2?\r\t]]></stem>"));
		assertTrue(xml.contains("<distractor correct=\"false\" audio=\"audio/q1_a.mp3\"><![CDATA[\r\t\t3\r\t\t]]>"));
		assertTrue(xml.contains("<distractor correct=\"true\" audio=\"audio/q1_b.mp3\"><![CDATA[\r\t\t4\r\t\t]]>"));
		assertTrue(xml.contains("<feedback correct=\"true\" attempt=\"-1\" audio=\"audio/q1_Correct.mp3\""));
		assertTrue(xml.contains("<feedback correct=\"false\" attempt=\"-1\" audio=\"audio/q1_Incorrect.mp3\""));
		assertTrue(xml.endsWith("\r\t </feedback>\r</question>"));
	}

	@Test
	public void listsAudioWithoutSharedClips () {
		// Of True, Maybe, False only Maybe at index 1 has its own clip, q2_b.mp3; the shared clips
		// are left out.
		assertEquals(Arrays.asList("q2.mp3", "q2_b.mp3", "q2_Correct.mp3", "q2_Incorrect.mp3"),
				question("q2.mp3", "True", "Maybe", "False").getAudioList());
	}

	@Test
	public void downloadsAudioSkippingMissingClips () throws Exception {
		File site = Files.createTempDirectory("site").toFile(), dest = Files.createTempDirectory("dest").toFile();
		new File(site, "set1").mkdir();
		Files.write(new File(site, "set1/q3.ogg").toPath(), "stem".getBytes());
		Files.write(new File(site, "set1/q3_Incorrect.ogg").toPath(), "no".getBytes());
		// Port 0 makes the system pick a free port, read back through getAddress for the base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			File f = new File(site, ex.getRequestURI().getPath());
			byte[] b = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
			// Missing files answer 404 with length -1, meaning no body.
			ex.sendResponseHeaders(f.isFile() ? 200 : 404, b.length == 0 ? -1 : b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		server.start();
		try {
			Question q = question("q3.mp3", "Red");
			q.parentDir = "set1";
			q.downloadAudio(".ogg", "http://127.0.0.1:" + server.getAddress().getPort() + "/", dest.getPath());
		} finally {
			server.stop(0);
		}
		String[] got = dest.list();
		Arrays.sort(got);
		// q3_a.ogg and q3_Correct.ogg got 404s and must leave no file.
		assertArrayEquals(new String[] {"q3.ogg", "q3_Incorrect.ogg"}, got);
		assertEquals("stem", new String(Files.readAllBytes(new File(dest, "q3.ogg").toPath())));
		assertEquals("no", new String(Files.readAllBytes(new File(dest, "q3_Incorrect.ogg").toPath())));
	}
}
