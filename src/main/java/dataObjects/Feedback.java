/*
 * Holds one feedback message with its correctness flag and audio file name.
 */
package dataObjects;

public class Feedback {

	public String text;
	public Boolean correct;
	public String audio;
	
	public Feedback(String txt, Boolean right) {
		text = txt;
		correct = right;
		audio = "";
	}
}
