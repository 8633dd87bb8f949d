/*
 * One hook that receives two strings, a description and an instruction.
 */
package app.listener;

public interface GameDescriptionCallback {

	void updateLotteryGameDescription(String gameDescription, String gameInstruction);

}
