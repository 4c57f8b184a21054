/*
 * Holds a flat record of public, mutable fields: mostly Strings, plus two org.json JSONArray
 * fields and one Object field. Nothing here validates, copies or derives any value. Callers read
 * and write the fields directly, and because every field is a reference type with no initializer,
 * each one starts as null.
 */
package app.databinding.fragments;

import org.json.JSONArray;

public final class ApiPayload {
    public String id;
    public String name;
    public String count;
    public String type;
    public String url;
    public String info01;
    public String info02;
    public String info03;
    public String info04;
    public String info05;
    public String info06;
    public String info07;
    public String info08;
    public String info09;
    public String info10;
    public String info11;
    public String info12;
    public String info13;
    public String info14;
    public String info15;
    public String info16;
    public String info17;
    public String info18;
    public String info19;
    public String info20;
    public String info21;
    public String info22;
    public String info23;
    public String info24;
    public String info25;
    public String info26;
    public String info27;
    public String info28;
    public String info29;
    public String info30;
    public String info31;
    public String info32;
    public String info33;
    public String info34;
    public String info35;
    public String info36;
    public String info37;
    public String info38;
    public String info39;
    public String info40;
    public String info41;
    public String info42;
    public String info43;
    public String info44;
    public String info45;
    public String info46;
    public String info47;
    public String info48;
    public String info49;
    public String info50;
    public String info51;
    public String info52;
    public String info53;
    public String info54;
    public String info55;
    public String info56;
    public String info57;
    public String info58;
    public String info59;
    public String info60;
    public String info61;
    public String info62;
    public String info63;
    public String info64;
    public String info65;
    public String info66;
    public String info67;
    public String info68;
    public String info69;
    public String info70;
    public String info71;
    public String info72;
    public String info73;
    public String info74;
    public String info75;
    public String info76;
    public String info77;
    public String info78;
    public String info79;
    public String info80;
    public String info81;
    public String info82;
    public String info83;
    public String info84;
    public String info85;
    public String info86;
    public String info87;
    public String info88;
    public String info89;
    /**
     * Raw JSON arrays are kept unparsed. Nothing in this class assigns them, so a reader must
     * null-check before calling length or get.
     */
    public JSONArray dataArray;
    public JSONArray extraArray;
    public String info93;
    public String info94;
    public String info95;
    public String info96;
    public String info97;
    public String info98;
    public String info99;
    public String info100;
    public String info101;
    public String info102;
    public String info103;
    public String info104;
    public String info105;
    /**
     * Typed as Object, so a reader must cast it to whatever type the writer stored. A mismatched
     * cast fails with ClassCastException at the reader, not here.
     */
    public Object extraObject;
    public String matchId;
    public String seriesName;
    public String matchDate;
    public String dataPath;
    public String matchTitle;
    public String team1Id;
    public String team2Id;
    public String battingTeamId;
    public String resultText;
    public String team1ShortName;
    public String team2ShortName;
    public String battingScore;
    public String bowlingScore;
    public String tourTitle;
    public String status;
    public String team1Name;
    public String team2Name;
    public String matchDescription;
    public String inningsLabel;
    public String playerName;
    public String playerRole;
    public String playerTeam;
    /**
     * These values are Strings even where the names suggest numbers, such as runs, balls, fours,
     * sixes and strikeRate. Any arithmetic needs the caller to parse them, and that parse fails on
     * null or non-numeric text.
     */
    public String runs;
    public String balls;
    public String fours;
    public String sixes;
    public String strikeRate;

    /**
     * Assigns nothing, so a freshly built instance has every field null until a caller sets it.
     */
    public ApiPayload() {
    }
}
