/*
 * Builds a multiple-choice question, renders it as XML and downloads its audio. Each distractor
 * and feedback takes its audio name from the stem's audio name at the moment it is added, so audio
 * must be set before those adds. parentDir must be set before downloadAudio.
 */
package dataObjects;

import com.crackerbarrel.downloadUtils.HTMLParser;

import java.util.ArrayList;
import java.util.List;

public class Question {

	public String stem;
	public String audio;
	public List<Distractor> distractors;
	public List<Feedback> feedbacks;
	public int correctIndex;
	public String parentDir;
	
	public Question () {
		stem = "";
		audio = "";
		correctIndex = -1;
		distractors = new ArrayList<Distractor>();
		feedbacks = new ArrayList<Feedback>();
	}
	
	public void addDistractor (String txt) {
		// The letter is picked by how many distractors exist already, so the third gets "c"; a
		// fifth non-True/False distractor would index past "d".
		String[] alpha = {"a","b","c","d"};
		Distractor d = new Distractor(txt);
		if ("True".equals(txt) || "False".equals(txt))
			d.audio = txt.toLowerCase() + ".mp3";
		else {
			// Example: stem audio "q1.swa" gives the second distractor "q1_b.mp3". A stem name
			// with neither extension leaves the audio empty.
			if (audio.contains(".swa"))
				d.audio = audio.replace(".swa","") +
					"_" + alpha[distractors.size()] + ".mp3";
			else if (audio.contains(".mp3"))
				d.audio = audio.replace(".mp3","") +
					"_" + alpha[distractors.size()] + ".mp3";			
		}
		distractors.add(d);
	}

	public void addFeedback (String txt, Boolean correct) {
		Feedback fb = new Feedback(txt, correct);
		// Example: stem audio "q1.mp3" with correct false gives "q1_Incorrect.mp3".
		if (audio.contains(".swa"))
			fb.audio = audio.replace(".swa","") +
				"_" + (correct ? "Correct" : "Incorrect") + ".mp3";
		else if (audio.contains(".mp3"))
			fb.audio = audio.replace(".mp3","") +
				"_" + (correct ? "Correct" : "Incorrect") + ".mp3";
		feedbacks.add(fb);		
	}
	
	public String toXMLString () {
		String result = "<question type=\"MC\">";
		// Only the stem name may still end in .swa; derived names already end in .mp3.
		result += "\r\t<stem audio=\"audio/" + audio.replace(".swa",".mp3") +
				"\" audioButtonClass=\"audioBtn,audioBtnMCStem\"><![CDATA[";
		result += "\r\t" + stem;
		result += "\r\t]]></stem>";

		for (int i = 0; i < distractors.size(); i++) {
			result += "\r\t\t<distractor correct=\"" + distractors.get(i).correct.toString() + "\" audio=\"audio/" + distractors.get(i).audio + "\"><![CDATA[";
			result += "\r\t\t" + distractors.get(i).text;
			result += "\r\t\t]]></distractor>";

		}
		for (int i = 0; i < feedbacks.size(); i++) {
			result += "\r\t<feedback correct=\"" + feedbacks.get(i).correct.toString() + "\" attempt=\"-1\" audio=\"audio/" + feedbacks.get(i).audio + "\" audioButtonClass=\"audioBtn,audioBtnFeedback\">";
			result += "\r\t\t<value><![CDATA[";
			result += "\r\t\t" + feedbacks.get(i).text;
			result += "\r\t\t]]></value>";
			result += "\r\t </feedback>";
		}

		result += "\r</question>";
		
		return result;
	}
	
	/**
	 * Empty names are kept, and true.mp3/false.mp3 are left out because they are shared clips
	 * rather than per-question files.
	 */
	public List<String> getAudioList () {
		List<String> result = new ArrayList<String>();
		result.add(audio);
		for (int i = 0; i < distractors.size(); i++)
			if (!distractors.get(i).audio.contains("true.mp3") &&
					!distractors.get(i).audio.contains("false.mp3"))
				result.add(distractors.get(i).audio);
		for (int i = 0; i < feedbacks.size(); i++)
			result.add(feedbacks.get(i).audio);
		
		return result;
	}
	
	public void downloadAudio (String ext, String ulURL, String destPath) {
		List<String> audio = getAudioList();
		// Each ".mp3" is replaced by ext, so a stem name ending in .swa is requested unchanged.
		for (int i = 0; i < audio.size(); i++)
			HTMLParser.downloadFile(ulURL + parentDir + "/" + audio.get(i).replace(".mp3", ext), destPath);
	}
}
