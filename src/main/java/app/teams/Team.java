package app.teams;

/**
 * A team with its name and its score.
 */
public class Team {
    public String name;
    public int score;
}
