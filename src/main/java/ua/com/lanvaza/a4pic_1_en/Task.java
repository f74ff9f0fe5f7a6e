/*
 * Holds the puzzle table as one static array of semicolon-separated strings and turns an entry
 * into a map on request. Callers index the array by the stored level number, so level 0 is the
 * first entry. ResultActivity checks the level against data.length before calling get, then reads
 * the "word" field. Each call to get builds a fresh HashMap from the string, so the table itself
 * is only ever read.
 */
package ua.com.lanvaza.a4pic_1_en;

import java.util.HashMap;

/**
 * Not meant for instances: the table and get are static and reached through the class name, as in
 * Task.get(solved) and Task.data.length.
 */
public class Task {

    // word;letters;image
    static String data[] = {"bay;bayhygxjbdawne;8/1",  "law;sfatbhwnwkpylz;8/2", "height;voxgjelihhnith;3/15", "mill;wfardyizilmlst;1/3", "pineapple;apeetipnplgpwa;1/6",    "work;cljrworxvmkgoy;5/1",  "capsule;cedvluewlpshas;4/20", "shoal;aryzoalbwsxlkh;7/6", "papaya;apeaftyapqphdx;2/6", "sheep;eehxrvjciesbpq;2/1",   "stork;thkrsbolisyfdn;1/9",  "adrenaline;aloimezdrennat;4/11", "emerald;dpladbamrzmeel;4/19", "hygiene;yqzeemhiyndgpi;2/17",  "protein;pirekloqnoitpg;7/2",    "three;bezjtptweanrhr;1/16", "team;psemtldxvawgmn;7/13", "pie;yhwdniietkapjm;2/7",
            "sponge;poesignpytjlnr;6/10",  "diving;zyijdxgmnivnhe;2/19",    "sommelier;mdmiegrlsrtoel;10/8",           "soya;fojazwhsmcxsky;4/7", "dish;rldpektngsiiwh;2/20",   "chestnut;nrqtslteuccbnh;3/6",   "coins;cyqhejozinvcns;4/4", "grace;vlgcteaahqgyri;5/6", "corrida;rcaonchdavisrz;3/2",  "parking;reopxagintvgyk;2/18", "slice;sllzycinvxjekp;1/8",           "coal;inzocawhxcglap;3/4",   "hat;tlgjyhadnremhz;3/16",   "picasso;cafijrnycswpos;6/13",   "start;xmaetsrfptrdsg;10/20", "eggplant;glagtnniebspcr;3/20", "parasite;rxpisnctkleaam;8/18",
            "access;acsxiccamsjhve;7/11",  "brunet;unzjteptqwabrr;3/14",    "empty;ymlwptymhceket;6/15",               "rubber;bryxtquebrblga;9/19", "glass;laawonsgszkebi;7/19", "rice;yedbaxrpijlchg;10/5",    "science;tenpmeczrschic;5/7", "shark;bslyhnrrvkhaxg;1/19", "carnival;owjcairicanvlp;9/4",  "beans;yineesmpabngst;4/14",   "paris;pjriaistpwganr;1/5",           "genome;sgomdnkjneeyqg;2/11", "soft;xnfhsrleotaomt;10/16",  "teeth;bfeehtemtjgywd;6/4",      "cappuccino;acpoicncpicudm;4/8",       "rope;dpcxptqosefmrr;7/12",    "slow;oxfwlbpltnshkr;10/6",
            "bowl;ozlbboxykwcqpf;7/4",     "many;gscaahnrykjmvy;2/9",       "operator;zrseoanegrtopo;9/15",            "orchid;mdhircfhoonqed;1/4",   "wires;bvdfkesycrzwis;1/15",   "landmark;fkbralnxyoaidm;7/1",   "label;tecbamklgzdlnv;7/8", "matches;tocqmdfsisecha;6/6", "mineral;dojcrwelzammni;8/9",     "gesture;jiqwgzafsreute;9/12",         "holidays;ysxlhdzqginjoa;6/5",     "costume;dumsomyevtrehc;3/3",   "butterfly;fruelbcetbltoy;4/13", "bottle;llpqdtatmbtsoe;6/9",     "waves;xtsanilpwvsgea;1/13",          "spruce;eneubtcppilrcs;1/17",  "bald;dnidaecgwlrqmb;9/2",
            "stain;psbittzqeasvdn;3/9",    "momentum;remvqwubontmme;10/12", "museum;ujmtusveslmqeg;4/1",              "course;gshpnucreqdovs;5/10", "calories;fsacisilropqbe;10/13", "poem;cqbdeoazkpmwep;6/17",       "therapy;ewrnhyapotixtv;7/3", "needle;elseyeokzncned;4/18", "palm;gbcvwdzmlanmxp;9/17",     "trio;dioprxtskgnthj;6/1",             "parquet;eftpvictqrupaa;4/6",      "wheel;zlicfhwbekaerg;10/9",    "wonder;rwoypecnxgnrdq;6/19",    "pair;yvajolgirdpkhm;9/10",      "zodiac;zmosdicvwahabq;8/14",         "milk;zmlntigphkljdc;7/14",    "red;mewtdrlxfnopbk;10/14",
            "lever;tnirvmlperlefe;7/5",    "cello;folngveqadljci;4/15",     "energy;nrpxcgeegzjbmy;3/12",              "mustache;mfghsanacwuqte;5/17", "exchange;xehgxenaqkvbcw;7/15", "cheese;swvczacxnehiee;5/16",   "advertisement;dnteasemritvge;7/18", "body;riaoveldbfyzdp;4/10", "diesel;sezldigioredle;8/11",   "lamb;pmjzqlaymobdib;7/20",            "river;xzcrliervkgire;8/5",        "pioneer;hrpeolojnncide;6/12",  "series;leeirssiwsykhe;6/16",    "filter;iiwefjyrtlbklg;8/8",     "sediment;tmodiszenilsae;5/12",       "four;watpfuekybodrv;6/20",    "hay;garmyanjhszotv;6/7",
            "relax;xlrypejagldxrt;10/4",   "avalanche;aanmvjlecahexf;8/16", "curl;tynvgurcdlcwfe;10/11",               "cold;qipdsjelmaocxd;3/10",  "frame;dmarwhmxfieeon;8/4",     "bubbles;xsbbnkelzuefpb;9/1",     "strip;itzspnjarrsymq;10/17", "prints;dnhrspiztgspfl;9/16", "corn;mowsalixqocrnd;5/8",         "platypus;pcstrpyswuyzal;10/2",        "collage;soclmlagkeybgw;5/3",      "detective;vgaciectvdetee;5/4", "illusion;slnidglvpeimuo;3/13",  "long;xgqzomasngljnw;8/12",       "weather;rtiwzaehoehcre;6/14",        "origami;kmgirxajmiiwoq;6/11", "coach;azhooetccawmgq;4/5",
            "gallery;lhlcylxerzgpan;7/9",  "passage;egaipsdsnakjvg;6/3",    "illusion;snuliorxsljpni;9/13",            "tower;tvjwgfrhqeoeaz;8/7", "poisonous;hujpooxsnsooik;5/20",  "loyalty;gafcslmylybnto;3/7",     "number;qabnruglmhvkse;6/2", "two;tlmzawxcgbtwfo;4/16", "camel;eijhwlmcbmqack;4/9",         "reserve;rwzersevbderne;10/18",        "baking;pbkaintjrgwgna;2/16",      "healthy;lrzhptyefamhoh;9/18",  "trade;lyfetteodgsrqa;6/18",     "muscle;ysealxchumbmkr;10/15",   "smell;eltxsqbmkllhmi;1/18",          "mussels;ivmesfrmugasls;2/8",  "climate;aawtckixmcgnel;6/8",
            "sorrow;lrsoowyqmrfzws;5/13",  "juice;jgrziequicfcyx;9/5",      "ring;jkqcigtrewnlpy;5/5",                 "solution;otoeuiglsvsnkw;10/19", "crazy;aznycpztxwedar;1/20", "pyramid;xtderyppzailvm;2/4",   "code;alwezdcoqedgso;5/9",  "record;rshmreoacdokql;3/8", "earth;othaamerfnrtis;8/13",       "red;dxpzqnfltrmiec;2/3",               "paddock;pckoqwacfdhdzi;4/17",    "speed;slxredefnypibd;9/20",    "magnet;mngldektcrmgaa;1/1",     "peonies;reephbonofjwsi;2/5",    "acorns;sxonaocarmzder;9/11",         "palette;ltpgqmltaehezc;8/17",    "apricot;irpoagstcmdetr;8/10",
            "soup;oblqotszdvfxup;10/7",    "risk;ckelaribmophsy;5/15",      "tea;kgbdmaoyqljetv;1/10",                 "ocean;ebyoanzstekach;7/16",  "delivery;ydjraivlvdbeeo;3/19", "plankton;oayrzhkptnnoal;10/1",    "acquaintance;cananqcaciauet;2/15", "lion;mncneliodirqos;2/10", "water;atwraleejospnm;4/2",           "samurai;herrcnuamomisa;2/2",          "dance;qndceaehpkrvmf;3/1",        "past;jfgnpwpsviaokt;8/20",      "scales;cvbslzipsajlef;1/7",   "fast;ctwodneaxfhsmt;2/13",       "vegetables;etcslgeefbvgab;1/12",     "notebook;ntwromktzoeboh;7/7", "peace;aideoccepbejgx;9/9",
            "bone;erncdqopnjsygb;9/14",    "wind;wmfojnwayihezd;1/14",      "cotton;cgtochkpintdoo;5/18",              "iceberg;cnagexefpdebir;4/12", "coffee;ehfcleieoxfkds;3/17", "dialogue;oaiwyxerdlmugl;2/14",    "meat;maezwnlevtykas;9/6", "pasta;smdkgatjoqepya;9/8",   "beauty;tvejuabedaflyn;5/2",           "hive;hzbjspeifnwvvo;8/6",             "autumn;ynuqhmauatlewr;9/3",       "shells;elheoraqvslnms;7/17",   "float;nlcrfolitegaoz;5/14",     "art;tkftbmcriygora;8/15",       "radio;zihayfadqrtovp;10/3",          "orchid;cdzehigocsorwh;5/11",  "volume;lvdxlmgpohuzer;8/3",
            "promotion;mtofojmnirropd;7/10","citrus;dtiuacsrzpcftr;3/5",   "cocktail;oeltcazptcidmk;3/18",            "melon;lkozenimojrnqs;1/2",   "equipment;diupecnthmtewq;3/11","fluffy;ynefuwlyrfspfq;2/12",     "morning;ilgmdconrnrhxn;9/7",  "emotions;svetogtisnmdoo;5/19",    "swim;hmqmcsjzivwfgw;10/10",           "intersection;retsiiewnotnxc;8/19",    "conflict;cnfoqwhcnvxtil;4/3",     "venice;vbehqcgjsenivi;1/11" };

    /**
     * Splits entry id into its three fields. The whole entry is lower-cased first, so word and
     * letters come back in lower case. E.g. get(0) on "bay;bayhygxjbdawne;8/1" gives word "bay",
     * letters "bayhygxjbdawne" and image "8/1". An id below 0 or at or past data.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static HashMap<String, String> get(int id) {
        // Keyed by the three field names only; a lookup with any other key returns null.
        HashMap<String, String> hm = new HashMap<>();
        // split drops trailing empty strings, so an entry missing a field or ending in ";" yields
        // fewer than three parts, and the index reads below throw ArrayIndexOutOfBoundsException.
        String[] arr = data[id].toLowerCase().split(";");
        // Words may repeat across entries with different letters and images, e.g. "red" and
        // "orchid" each appear twice, so a word does not identify an entry; only the index does.
        hm.put("word",arr[0]);
        // Stored as the raw string; nothing here checks that it contains the word's letters.
        hm.put("letters",arr[1]);
        // The third field is stored as it stands; get does not interpret it.
        hm.put("image",arr[2]);
        // A new map per call, so changes a caller makes to it never reach data.
        return hm;
    }
}
