package app.entries;

import app.teams.Team;

/**
 * A team on the team setup screen; order is its place in the list.
 */
public class TeamEntry extends Team {
    public int order;
}
