package model;

/**
 * A word shown in a turn, the team it counts for, and whether it was guessed.
 */
public class WordEntry {
    public String word;
    public int teamIndex;
    public boolean guessed;
}
