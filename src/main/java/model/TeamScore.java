package model;

import app.teams.Team;

/**
 * A team in play: its name and points. Score rows of one turn use it for the points of that turn.
 */
public class TeamScore extends Team {
}
