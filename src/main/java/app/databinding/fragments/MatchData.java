/*
 * Gson maps one match record here. The root object carries ids, a series name, a category list and
 * a data path, and it nests header, miniscore, team1, team2 and valueAdd objects, each parsed into
 * its own nested class. Miniscore in turn nests striker, nonStriker, bowler and nsbowler objects,
 * and valueAdd nests alerts. Every mapped field carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes them all, while the unannotated
 * loaded flag is left out under that setting. Apart from the srs_category and audioURL list
 * elements, every leaf value is held as a String, even where it looks numeric.
 */
package app.databinding.fragments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MatchData {
    
    /**
     * Gson's String adapter also accepts JSON numbers and booleans and keeps their text, so an id
     * sent as a number still lands here as a String.
     */
    @Expose
    @SerializedName(value = "matchId")
    private String matchId;
    /**
     * The JSON key "srsid" is renamed to seriesId; the Java field can be renamed freely as long as
     * the annotation value stays the same.
     */
    @Expose
    @SerializedName(value = "srsid")
    private String seriesId;
    @Expose
    @SerializedName(value = "srs")
    private String series;
    /**
     * Each element is parsed as an Integer, so a fractional or non-numeric element makes parsing
     * fail; an absent key leaves the list null.
     */
    @Expose
    @SerializedName(value = "srs_category")
    private List<Integer> seriesCategory = null;
    /**
     * Absent nested objects stay null, so getHeader(), getMiniscore(), getTeam1(), getTeam2() and
     * getValueAdd() can all return null.
     */
    @Expose
    @SerializedName(value = "header")
    private Header header;
    
    @Expose
    @SerializedName(value = "miniscore")
    private Miniscore miniscore;
    
    /**
     * Which team lands in team1 and which in team2 is decided only by the payload keys. Miniscore
     * refers to teams only through its batteamid and bowlteamid strings and has no link to these
     * objects.
     */
    @Expose
    @SerializedName(value = "team1")
    private Team1 team1;
    
    @Expose
    @SerializedName(value = "team2")
    private Team2 team2;
    @Expose
    @SerializedName(value = "valueAdd")
    private ValueAdd valueAdd;
    @Expose
    @SerializedName(value = "datapath")
    private String dataPath;
    private boolean loaded = false;

    
    /**
     * This stores the given list itself, so later changes the caller makes to that list show
     * through getSeriesCategory().
     */
    public void setSeriesCategory(List<Integer> seriesCategory) {
        this.seriesCategory = seriesCategory;
    }

    
    public void setHeader(Header header) {
        this.header = header;
    }

    
    public void setMiniscore(Miniscore miniscore) {
        this.miniscore = miniscore;
    }

    
    public void setTeam1(Team1 team1) {
        this.team1 = team1;
    }

    
    public void setTeam2(Team2 team2) {
        this.team2 = team2;
    }

    
    public void setValueAdd(ValueAdd valueAdd) {
        this.valueAdd = valueAdd;
    }

    
    public String getMatchId() {
        return matchId;
    }

    
    public String getSeriesId() {
        return seriesId;
    }

    
    public String getSeries() {
        return series;
    }

    
    public String getDataPath() {
        return dataPath;
    }

    
    public Header getHeader() {
        return header;
    }

    
    public Miniscore getMiniscore() {
        return miniscore;
    }

    
    public Team1 getTeam1() {
        return team1;
    }

    
    public Team2 getTeam2() {
        return team2;
    }

    
    public List<Integer> getSeriesCategory() {
        return seriesCategory;
    }

    
    public ValueAdd getValueAdd() {
        return valueAdd;
    }

    
    /**
     * This reports the value last given to setLoaded, or false if none was set; it says nothing
     * about whether the JSON fields were populated.
     */
    public boolean isLoaded() {
        return loaded;
    }

    
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    
    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    
    public void setSeries(String series) {
        this.series = series;
    }

    
    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }
    
    /**
     * This class holds match metadata from the "header" object. Every value, dates and times
     * included, stays a raw String, so any date parsing or time-zone handling has to happen in the
     * calling code.
     */
    public static final class Header
    {
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * This returns the raw "status" text with no parsing or default, so it is null when the
         * key is missing.
         */
        public String getStatus() {
            return status;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }
        public String getStartTime() {
            return startTime;
        }
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
        public String getEndTime() {
            return endTime;
        }
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
        public String getStartDate() {
            return startDate;
        }
        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
        public String getStTme() {
            return stTme;
        }
        public void setStTme(String stTme) {
            this.stTme = stTme;
        }
        public String getStTmeGmt() {
            return stTmeGmt;
        }
        public void setStTmeGmt(String stTmeGmt) {
            this.stTmeGmt = stTmeGmt;
        }
        public String getEndDate() {
            return endDate;
        }
        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
        public String getMatchNumber() {
            return matchNumber;
        }
        public void setMatchNumber(String matchNumber) {
            this.matchNumber = matchNumber;
        }
        public String getMatchDesc() {
            return matchDesc;
        }
        public void setMatchDesc(String matchDesc) {
            this.matchDesc = matchDesc;
        }
        public String getMchState() {
            return mchState;
        }
        public void setMchState(String mchState) {
            this.mchState = mchState;
        }
        public String getTw() {
            return tw;
        }
        public void setTw(String tw) {
            this.tw = tw;
        }
        public String getDecision() {
            return decision;
        }
        public void setDecision(String decision) {
            this.decision = decision;
        }
        public String getGround() {
            return ground;
        }
        public void setGround(String ground) {
            this.ground = ground;
        }
        public String getZone() {
            return zone;
        }
        public void setZone(String zone) {
            this.zone = zone;
        }
        public String getCity() {
            return city;
        }
        public void setCity(String city) {
            this.city = city;
        }
        public String getCountry() {
            return country;
        }
        public void setCountry(String country) {
            this.country = country;
        }
        public String getAddnStatus() {
            return addnStatus;
        }
        public void setAddnStatus(String addnStatus) {
            this.addnStatus = addnStatus;
        }
        public String getMom() {
            return mom;
        }
        public void setMom(String mom) {
            this.mom = mom;
        }
        public String getNoOfInnings() {
            return noOfInnings;
        }
        public void setNoOfInnings(String noOfInnings) {
            this.noOfInnings = noOfInnings;
        }
        /**
         * Header's "type" key is independent of Alert's "type", because each class maps only its
         * own nested object.
         */
        @Expose
        @SerializedName("type")
        private String type;
        /**
         * Header carries both the snake_case "start_time"/"end_time" keys and "startdt"/"enddt";
         * these are separate fields, and nothing here reconciles them.
         */
        @Expose
        @SerializedName("start_time")
        private String startTime;
        @Expose
        @SerializedName("end_time")
        private String endTime;
        /**
         * Several abbreviated keys here ("startdt", "enddt", "mnum", "grnd", "vzone", "vcity",
         * "vcountry") are renamed to longer field names. The annotation string, not the field
         * name, is what must match the payload.
         */
        @Expose
        @SerializedName ("startdt")
        private String startDate;
        /**
         * stTme and stTmeGmt are two separate keys. Gson matches names exactly, so only "stTmeGMT"
         * with upper-case GMT fills stTmeGmt.
         */
        @Expose
        @SerializedName ("stTme")
        private String stTme;
        @Expose
        @SerializedName ("stTmeGMT")
        private String stTmeGmt;
        @Expose
        @SerializedName ("enddt")
        private String endDate;
        @Expose
        @SerializedName ("mnum")
        private String matchNumber;
        @Expose
        @SerializedName ("mchDesc")
        private String matchDesc;
        @Expose
        @SerializedName ("mchState")
        private String mchState;
        /**
         * The key is the upper-case "TW"; Gson's key match is case-sensitive, so a lower-case "tw"
         * in the payload would leave this null.
         */
        @Expose
        @SerializedName ("TW")
        private String tw;
        @Expose
        @SerializedName ("decisn")
        private String decision;
        @Expose
        @SerializedName ("grnd")
        private String ground;
        @Expose
        @SerializedName ("vzone")
        private String zone;
        @Expose
        @SerializedName ("vcity")
        private String city;
        @Expose
        @SerializedName ("vcountry")
        private String country;

        @Expose
        @SerializedName ("addnStatus")
        private String addnStatus;
        @Expose
        @SerializedName ("MOM")
        private String mom;
        /**
         * noOfInnings is a String like every other header value, so arithmetic on it needs parsing
         * plus handling of null when "NoOfIngs" is absent.
         */
        @Expose
        @SerializedName ("NoOfIngs")
        private String noOfInnings;
       
        
    }
    /**
     * This class holds the "miniscore" object: team ids and scores, values such as rrr and crr,
     * overs, and the two batter and two bowler sub-objects. All scalar values are Strings, so
     * formatting or comparing them needs parsing first, and any absent sub-object is null.
     */
    public static final class Miniscore
    {
        @Expose
        @SerializedName ("batteamid")
        private String batTeamId;
        @Expose
        @SerializedName ("bowlteamid")
        private String bowlTeamId;
        @Expose
        @SerializedName ("batteamscore")
        private String batTeamScore;
        @Expose
        @SerializedName ("bowlteamscore")
        private String bowlTeamScore;
        @Expose
        @SerializedName ("bowlteamovers")
        private String bowlTeamOvers;
        @Expose
        @SerializedName ("rrr")
        private String rrr;
        @Expose
        @SerializedName ("crr")
        private String crr;
        @Expose
        @SerializedName ("cprtshp")
        private String partnership;
        @Expose
        @SerializedName ("prevOvers")
        private String prevOvers;
        /**
         * The mixed-case key "lWkt" is matched exactly, so "lwkt" in a payload would not fill
         * lastWicket.
         */
        @Expose
        @SerializedName ("lWkt")
        private String lastWicket;
        @Expose
        @SerializedName ("oversleft")
        private String oversLeft;
        /**
         * Striker and NonStriker share the same five keys but are distinct classes, so a change to
         * one payload shape must be copied to the other to keep them aligned.
         */
        @Expose
        @SerializedName ("striker")
        private Striker striker;
        @Expose
        @SerializedName ("nonStriker")
        private NonStriker nonStriker;
        @Expose
        @SerializedName ("bowler")
        private Bowler bowler;
        /**
         * Bowler and NsBowler declare identical keys, so the "bowler" and "nsbowler" objects parse
         * the same way into two different classes.
         */
        @Expose
        @SerializedName ("nsbowler")
        private NsBowler nsbowler;
        /**
         * This is the miniscore-level "overs" key, separate from "bowlteamovers" and from the
         * bowlers' own "overs".
         */
        @Expose
        @SerializedName ("overs")
        private String overs;

        
        /**
         * Setters replace the nested object reference outright; nothing copies or merges it with
         * the previous bowler.
         */
        public void setBowler(Bowler bowler) {
            this.bowler = bowler;
        }


        
        public void setNonStriker(NonStriker nonStriker) {
            this.nonStriker = nonStriker;
        }


        
        public void setNsbowler(NsBowler nsbowler) {
            this.nsbowler = nsbowler;
        }


        
        public void setStriker(Striker striker) {
            this.striker = striker;
        }


        public String getBatTeamId() {
            return batTeamId;
        }
        public String getBatTeamScore() {
            return batTeamScore;
        }
        public String getBowlTeamId() {
            return bowlTeamId;
        }
        public String getBowlTeamScore() {
            return bowlTeamScore;
        }
        public String getBowlTeamOvers() {
            return bowlTeamOvers;
        }
        /**
         * The value comes back as the payload's text, so a JSON 7.5 arrives as "7.5". Arithmetic
         * needs parsing, and parsing fails on null or non-numeric text.
         */
        public String getRrr() {
            return rrr;
        }
        public String getCrr() {
            return crr;
        }
        public String getPartnership() {
            return partnership;
        }
        public String getPrevOvers() {
            return prevOvers;
        }
        public String getLastWicket() {
            return lastWicket;
        }
        public String getOversLeft() {
            return oversLeft;
        }
        public Striker getStriker() {
            return striker;
        }
        public NonStriker getNonStriker() {
            return nonStriker;
        }
        public Bowler getBowler() {
            return bowler;
        }
        public NsBowler getNsBowler() {
            return nsbowler;
        }
        public String getOvers() {
            return overs;
        }
        
        public void setBowlTeamOvers(String bowlTeamOvers) {
            this.bowlTeamOvers = bowlTeamOvers;
        }
        
        public void setRrr(String rrr) {
            this.rrr = rrr;
        }
        
        public void setCrr(String crr) {
            this.crr = crr;
        }
        
        public void setPartnership(String partnership) {
            this.partnership = partnership;
        }
        
        public void setPrevOvers(String prevOvers) {
            this.prevOvers = prevOvers;
        }
        
        public void setLastWicket(String lastWicket) {
            this.lastWicket = lastWicket;
        }
        
        public void setOversLeft(String oversLeft) {
            this.oversLeft = oversLeft;
        }
        
        public void setOvers(String overs) {
            this.overs = overs;
        }
        
        public void setBatTeamId(String batTeamId) {
            this.batTeamId = batTeamId;
        }
        
        public void setBatTeamScore(String batTeamScore) {
            this.batTeamScore = batTeamScore;
        }
        
        public void setBowlTeamId(String bowlTeamId) {
            this.bowlTeamId = bowlTeamId;
        }
        
        public void setBowlTeamScore(String bowlTeamScore) {
            this.bowlTeamScore = bowlTeamScore;
        }
        
    }
    /**
     * This holds the "valueAdd" object. As a non-static inner class, Java code can only create one
     * through an existing MatchData, for example matchData.new ValueAdd().
     */
    public final class ValueAdd
    {
        /**
         * Elements are typed Object, so Gson picks the shape per element: strings become String,
         * numbers Double, objects a Map and arrays a List. Callers must check the type before
         * casting.
         */
        @Expose
        @SerializedName("audioURL")
        private List<Object> audioUrls = null;
        @Expose
        @SerializedName("alerts")
        private Alert alerts;
        /**
         * This keeps the caller's list reference, so the caller's later edits to that list show
         * through getAudioUrls().
         */
        public void setAudioUrls(List<Object> audioUrls) {
            this.audioUrls = audioUrls;
        }
        public void setAlerts(Alert alerts) {
            this.alerts = alerts;
        }
        public List<Object> getAudioUrls() {
            return audioUrls;
        }
        public Alert getAlerts() {
            return alerts;
        }
        
    }
    /**
     * This maps the "alerts" object. enabled is a String, not a boolean, so a JSON true arrives as
     * the text "true" and checks on it must be string comparisons.
     */
    public final class Alert
    {
        @Expose
        @SerializedName("enabled")
        private String enabled;
        @Expose
        @SerializedName("type")
        private String type;
        public String getEnabled() {
            return enabled;
        }
        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }
        public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }
        
    }
    /**
     * Team2 has the same keys as Team1 ("name", "id", "fName", "sName", "flag") but is a separate
     * class. The two cannot be passed to one method without a shared type, so keep their mappings
     * in step when the payload changes.
     */
    public static final class Team2
    {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName ("id")
        private String id;
        /**
         * The key "fName" maps to firstName and "sName" maps to shortName; only the annotation
         * values tie these fields to the payload.
         */
        @Expose
        @SerializedName ("fName")
        private String firstName;
        @Expose
        @SerializedName ("sName")
        private String shortName;
        @Expose
        @SerializedName ("flag")
        private String flag;

        public String getFirstName() {
            return firstName;
        }

        public String getShortName() {
            return shortName;
        }

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * This mirrors Team2 field for field; whether a team object arrives under "team1" or "team2"
     * in the root decides which class Gson uses.
     */
    public static final class Team1
    {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName ("id")
        private String id;
        @Expose
        @SerializedName ("fName")
        private String firstName;
        @Expose
        @SerializedName ("sName")
        private String shortName;
        @Expose
        @SerializedName ("flag")
        private String flag;

        public String getFirstName() {
            return firstName;
        }

        public String getShortName() {
            return shortName;
        }

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setName(String name) {
            this.name = name;
        }

        
    }
    /**
     * NsBowler is an inner class with the same five keys as Bowler; it is filled from miniscore's
     * "nsbowler" object.
     */
    public final class NsBowler
    {
        /**
         * The singular key "wicket" feeds the plural field wickets, so a payload that sends
         * "wickets" would leave this null.
         */
        @Expose
        @SerializedName ("wicket")
        private String wickets;
        @Expose
        @SerializedName ("overs")
        private String overs;
        @Expose
        @SerializedName ("maidens")
        private String maidens;
        @Expose
        @SerializedName ("runs")
        private String runs;
        @Expose
        @SerializedName ("fullName")
        private String fullName;

        public String getFullName() {
            return fullName;
        }

        public String getOvers() {
            return overs;
        }

        public String getMaidens() {
            return maidens;
        }

        public String getRuns() {
            return runs;
        }

        public String getWickets() {
            return wickets;
        }

        
        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        
        public void setOvers(String overs) {
            this.overs = overs;
        }

        
        public void setMaidens(String maidens) {
            this.maidens = maidens;
        }

        
        public void setRuns(String runs) {
            this.runs = runs;
        }

        
        public void setWickets(String wickets) {
            this.wickets = wickets;
        }

        
    }
    /**
     * Bowler is filled from miniscore's "bowler" object. As an inner class, any instance built by
     * hand needs an enclosing MatchData, for example matchData.new Bowler().
     */
    public final class Bowler
    {
        @Expose
        @SerializedName ("wicket")
        private String wickets;
        @Expose
        @SerializedName ("overs")
        private String overs;
        @Expose
        @SerializedName ("maidens")
        private String maidens;
        @Expose
        @SerializedName ("runs")
        private String runs;
        @Expose
        @SerializedName ("fullName")
        private String fullName;

        public String getFullName() {
            return fullName;
        }

        public String getOvers() {
            return overs;
        }

        public String getMaidens() {
            return maidens;
        }

        public String getRuns() {
            return runs;
        }

        public String getWickets() {
            return wickets;
        }

        
        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        
        public void setOvers(String overs) {
            this.overs = overs;
        }

        
        public void setMaidens(String maidens) {
            this.maidens = maidens;
        }

        
        public void setRuns(String runs) {
            this.runs = runs;
        }

        
        public void setWickets(String wickets) {
            this.wickets = wickets;
        }

    }
    /**
     * This holds "balls", "fours", "sixes", "runs" and "fullName" from the "nonStriker" object,
     * all as Strings, in the same layout as Striker.
     */
    public final class NonStriker
    {
        @Expose
        @SerializedName ("balls")
        private String balls;
        @Expose
        @SerializedName ("fours")
        private String fours;
        @Expose
        @SerializedName ("sixes")
        private String sixes;
        @Expose
        @SerializedName ("fullName")
        private String fullName;
        @Expose
        @SerializedName ("runs")
        private String runs;

        public String getBalls() {
            return balls;
        }

        public String getFours() {
            return fours;
        }

        public String getSixes() {
            return sixes;
        }

        public String getFullName() {
            return fullName;
        }

        public String getRuns() {
            return runs;
        }

        
        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        
        public void setBalls(String balls) {
            this.balls = balls;
        }

        
        public void setFours(String fours) {
            this.fours = fours;
        }

        
        public void setSixes(String sixes) {
            this.sixes = sixes;
        }

        
        public void setRuns(String runs) {
            this.runs = runs;
        }

    }
    /**
     * Striker is filled from the "striker" object. Numeric-looking values such as runs stay
     * Strings, so summing them across Striker and NonStriker needs parsing first.
     */
    public final class Striker
    {
        @Expose
        @SerializedName ("balls")
        private String balls;
        @Expose
        @SerializedName ("fours")
        private String fours;
        @Expose
        @SerializedName ("sixes")
        private String sixes;
        @Expose
        @SerializedName ("fullName")
        private String fullName;
        @Expose
        @SerializedName ("runs")
        private String runs;

        public String getBalls() {
            return balls;
        }

        public String getFours() {
            return fours;
        }

        public String getSixes() {
            return sixes;
        }

        public String getFullName() {
            return fullName;
        }

        public String getRuns() {
            return runs;
        }

        
        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        
        public void setBalls(String balls) {
            this.balls = balls;
        }

        
        public void setFours(String fours) {
            this.fours = fours;
        }

        
        public void setSixes(String sixes) {
            this.sixes = sixes;
        }

        
        public void setRuns(String runs) {
            this.runs = runs;
        }

        

    }
}
