import dataObjects.Question;

/** Builds one question, prints its XML and audio list, and downloads its audio: args are the site's base URL (ending in /) and a folder. */
public class QuestionExample {

	public static void main (String[] args) {
		Question q = new Question();
		q.stem = "Which planet is the largest?";
		q.audio = "q1.mp3";
		q.parentDir = "set1";
		q.addDistractor("Mars");
		q.addDistractor("Jupiter");
		q.addDistractor("Venus");
		q.distractors.get(1).correct = true;
		q.addFeedback("Right: Jupiter is the largest.", true);
		q.addFeedback("Not quite: it is Jupiter.", false);
		System.out.println(q.toXMLString());
		System.out.println(q.getAudioList());
		q.downloadAudio(".mp3", args[0], args[1]);
	}
}
