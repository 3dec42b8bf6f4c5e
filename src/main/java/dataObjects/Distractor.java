/*
 * Holds one answer choice: its text, correctness flag and audio file name.
 */
package dataObjects;

public class Distractor {

	public Boolean correct;
	public String text;
	public String audio;
	
	public Distractor (String txt) {
		text = txt;
		correct = false;
		audio = "";
	}
}
