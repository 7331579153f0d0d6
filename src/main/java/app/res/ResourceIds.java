/*
 * Holds fixed integer data in two forms: int[] tables of identifier values, and int constants that
 * hold zero-based positions into such tables. Nothing here runs or keeps state after class
 * initialization, which builds each table once. A reader takes a table and then reads one entry at
 * a position constant, so a position is valid only for a table longer than its value. Every table
 * lists its values in ascending numeric order, and a position counts from the start of that order.
 */
package app.res;

// Attribute sets (int[]) and the indices of their entries (int).
public final class ResourceIds {

    /**
     * Each int here is a compile-time constant, so javac copies its value into every class that
     * reads it. Changing a value means recompiling those readers as well, or they keep the old
     * number. Values run from 0 up to 62, and many names share a value; for example I, I0, I1, I2
     * and b are all 0.
     */
    public static final int A = 5;
    public static final int A0 = 2;
    public static final int A2 = 9;
    /**
     * A3 through R3 climb from 7 to 24 in letter order. T3 drops back to 0, and T3 through Z3
     * climb again from 0 to 6. Values under one suffix therefore do not form a single run.
     */
    public static final int A3 = 7;
    /**
     * A4 through Z4 rise by one per letter, from 17 to 42, and a5 through j5 carry the run on from
     * 43 to 52. Any position above 41 fits only i4, the one table with more than 42 entries.
     */
    public static final int A4 = 17;
    public static final int B = 6;
    public static final int B0 = 3;
    /**
     * A value of 0 picks the first entry. It is the only position in range for the one-entry
     * tables F0, y1, H1, S2, U2, W2 and g4.
     */
    public static final int B1 = 0;
    public static final int B3 = 8;
    public static final int B4 = 18;
    public static final int C = 7;
    public static final int C0 = 4;
    public static final int C1 = 1;
    public static final int C2 = 0;
    public static final int C3 = 9;
    public static final int C4 = 19;
    public static final int D = 8;
    public static final int D0 = 5;
    public static final int D2 = 1;
    public static final int D3 = 10;
    public static final int D4 = 20;
    public static final int E = 9;
    public static final int E0 = 6;
    public static final int E1 = 0;
    public static final int E3 = 11;
    public static final int E4 = 21;
    public static final int F = 10;
    public static final int F1 = 1;
    public static final int F2 = 0;
    public static final int F3 = 12;
    public static final int F4 = 22;
    public static final int G = 11;
    public static final int G0 = 0;
    public static final int G1 = 2;
    public static final int G2 = 1;
    public static final int G3 = 13;
    public static final int G4 = 23;
    public static final int H3 = 14;
    public static final int H4 = 24;
    public static final int I = 0;
    public static final int I0 = 0;
    public static final int I1 = 0;
    public static final int I2 = 0;
    public static final int I3 = 15;
    public static final int I4 = 25;
    public static final int J = 1;
    public static final int J0 = 1;
    public static final int J2 = 1;
    public static final int J3 = 16;
    public static final int J4 = 26;
    public static final int K = 2;
    public static final int K1 = 0;
    public static final int K3 = 17;
    public static final int K4 = 27;
    public static final int L = 3;
    public static final int L0 = 0;
    public static final int L1 = 1;
    public static final int L2 = 0;
    public static final int L3 = 18;
    public static final int L4 = 28;
    public static final int M = 4;
    public static final int M0 = 1;
    public static final int M1 = 2;
    public static final int M2 = 1;
    public static final int M3 = 19;
    public static final int M4 = 29;
    public static final int N = 5;
    public static final int N0 = 2;
    public static final int N1 = 3;
    public static final int N2 = 2;
    public static final int N3 = 20;
    public static final int N4 = 30;
    public static final int O = 6;
    public static final int O0 = 3;
    public static final int O1 = 4;
    public static final int O3 = 21;
    public static final int O4 = 31;
    public static final int P = 7;
    public static final int P0 = 4;
    public static final int P1 = 5;
    public static final int P2 = 0;
    public static final int P3 = 22;
    public static final int P4 = 32;
    public static final int Q = 8;
    public static final int Q0 = 5;
    public static final int Q1 = 6;
    public static final int Q2 = 1;
    public static final int Q3 = 23;
    public static final int Q4 = 33;
    public static final int R = 9;
    public static final int R0 = 6;
    public static final int R1 = 7;
    public static final int R2 = 2;
    public static final int R3 = 24;
    public static final int R4 = 34;
    public static final int S = 10;
    public static final int S0 = 7;
    public static final int S1 = 8;
    public static final int S4 = 35;
    public static final int T = 11;
    public static final int T0 = 8;
    public static final int T1 = 9;
    public static final int T2 = 0;
    public static final int T3 = 0;
    public static final int T4 = 36;
    public static final int U = 12;
    public static final int U0 = 9;
    public static final int U1 = 10;
    public static final int U3 = 1;
    public static final int U4 = 37;
    public static final int V = 13;
    public static final int V0 = 10;
    public static final int V1 = 11;
    public static final int V2 = 0;
    public static final int V3 = 2;
    public static final int V4 = 38;
    public static final int W = 14;
    public static final int W0 = 11;
    public static final int W1 = 12;
    public static final int W3 = 3;
    public static final int W4 = 39;
    public static final int X = 15;
    public static final int X0 = 12;
    public static final int X1 = 13;
    public static final int X2 = 0;
    public static final int X3 = 4;
    public static final int X4 = 40;
    public static final int Y = 16;
    public static final int Y0 = 13;
    public static final int Y1 = 14;
    public static final int Y3 = 5;
    public static final int Y4 = 41;
    public static final int Z = 17;
    public static final int Z0 = 14;
    public static final int Z1 = 15;
    public static final int Z2 = 0;
    public static final int Z3 = 6;
    public static final int Z4 = 42;
    public static final int a0 = 18;
    public static final int a1 = 15;
    public static final int a2 = 16;
    public static final int a3 = 1;
    public static final int a4 = 7;
    public static final int a5 = 43;
    /**
     * The single lowercase names form short runs that each restart at 0: b to i cover 0 to 7, k
     * and l cover 0 to 1, n to t cover 0 to 6, and v to z cover 0 to 4.
     */
    public static final int b = 0;
    public static final int b0 = 19;
    public static final int b1 = 16;
    public static final int b2 = 19;
    public static final int b3 = 2;
    public static final int b4 = 8;
    public static final int b5 = 44;
    public static final int c = 1;
    public static final int c0 = 20;
    public static final int c2 = 20;
    public static final int c3 = 3;
    public static final int c4 = 9;
    public static final int c5 = 45;
    public static final int d = 2;
    public static final int d0 = 21;
    public static final int d1 = 0;
    public static final int d3 = 4;
    public static final int d4 = 10;
    public static final int d5 = 46;
    public static final int e = 3;
    public static final int e0 = 22;
    public static final int e1 = 1;
    public static final int e2 = 0;
    public static final int e3 = 5;
    public static final int e4 = 12;
    public static final int e5 = 47;
    public static final int f = 4;
    public static final int f0 = 23;
    public static final int f2 = 1;
    public static final int f3 = 6;
    public static final int f4 = 14;
    public static final int f5 = 48;
    public static final int g = 5;
    public static final int g0 = 24;
    public static final int g1 = 0;
    public static final int g2 = 2;
    public static final int g3 = 7;
    public static final int g5 = 49;
    public static final int h = 6;
    public static final int h0 = 25;
    public static final int h1 = 1;
    public static final int h3 = 8;
    public static final int h4 = 0;
    public static final int h5 = 50;
    public static final int i = 7;
    public static final int i0 = 26;
    public static final int i2 = 1;
    public static final int i3 = 9;
    public static final int i5 = 51;
    public static final int j0 = 27;
    public static final int j1 = 0;
    public static final int j2 = 2;
    public static final int j4 = 0;
    public static final int j5 = 52;
    public static final int k = 0;
    public static final int k0 = 28;
    public static final int k1 = 1;
    public static final int k2 = 3;
    public static final int k3 = 0;
    public static final int k4 = 1;
    /**
     * The run that reaches j5 at 52 resumes at k5 with 55 and climbs by one to r5 at 62. 62 is the
     * last valid position of i4, whose 63 entries span 0 to 62, so a position of 63 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int k5 = 55;
    public static final int l = 1;
    public static final int l0 = 29;
    public static final int l1 = 2;
    public static final int l2 = 4;
    public static final int l3 = 1;
    public static final int l4 = 2;
    public static final int l5 = 56;
    public static final int m0 = 30;
    public static final int m1 = 3;
    public static final int m2 = 5;
    public static final int m3 = 2;
    public static final int m4 = 3;
    public static final int m5 = 57;
    public static final int n = 0;
    public static final int n0 = 31;
    public static final int n1 = 4;
    public static final int n2 = 6;
    public static final int n3 = 3;
    public static final int n4 = 4;
    public static final int n5 = 58;
    public static final int o = 1;
    public static final int o0 = 32;
    public static final int o1 = 5;
    public static final int o2 = 7;
    public static final int o3 = 4;
    public static final int o4 = 5;
    public static final int o5 = 59;
    public static final int p = 2;
    public static final int p0 = 33;
    public static final int p1 = 6;
    public static final int p2 = 8;
    public static final int p3 = 5;
    public static final int p4 = 6;
    public static final int p5 = 60;
    public static final int q = 3;
    public static final int q0 = 34;
    public static final int q1 = 7;
    public static final int q3 = 6;
    public static final int q4 = 7;
    public static final int q5 = 61;
    public static final int r = 4;
    public static final int r0 = 35;
    public static final int r1 = 8;
    public static final int r2 = 0;
    public static final int r3 = 7;
    public static final int r4 = 8;
    public static final int r5 = 62;
    public static final int s = 5;
    public static final int s0 = 36;
    public static final int s1 = 9;
    public static final int s2 = 1;
    public static final int s4 = 9;
    public static final int t = 6;
    public static final int t0 = 37;
    public static final int t1 = 10;
    public static final int t2 = 2;
    public static final int t3 = 0;
    public static final int t4 = 10;
    /**
     * t5, u5 and v5 start a separate run at 0, 1 and 2, apart in value from the run that ended at
     * r5.
     */
    public static final int t5 = 0;
    public static final int u0 = 39;
    public static final int u1 = 11;
    public static final int u2 = 3;
    public static final int u3 = 1;
    public static final int u4 = 11;
    public static final int u5 = 1;
    public static final int v = 0;
    public static final int v0 = 40;
    public static final int v1 = 12;
    public static final int v2 = 4;
    public static final int v3 = 2;
    public static final int v4 = 12;
    public static final int v5 = 2;
    public static final int w = 1;
    public static final int w0 = 41;
    public static final int w1 = 15;
    public static final int w2 = 5;
    public static final int w3 = 3;
    public static final int w4 = 13;
    public static final int x = 2;
    public static final int x1 = 16;
    public static final int x2 = 6;
    public static final int x3 = 4;
    public static final int x4 = 14;
    public static final int y = 3;
    public static final int y0 = 0;
    public static final int y2 = 7;
    public static final int y3 = 5;
    public static final int y4 = 15;
    public static final int z = 4;
    public static final int z0 = 1;
    public static final int z1 = 0;
    public static final int z2 = 8;
    public static final int z3 = 6;
    public static final int z4 = 16;
    /**
     * Eight entries, at positions 0 to 7. As in every table here the values ascend, with three
     * smaller values first and the larger ones after. A value inserted in the middle shifts the
     * position of each later entry, so any constant holding one of those positions must change
     * with it.
     */
    public static final int[] a = {
        16842964,
        16843919,
        16844096,
        2130968977,
        2130968997,
        2130969222,
        2130969223,
        2130969469
    };
    /**
     * Two entries, so only positions 0 and 1 are in range.
     */
    public static final int[] j = {
        2130969219,
        2130969220
    };
    /**
     * Seven entries, at positions 0 to 6, all from the larger of the two numeric bands seen across
     * these tables.
     */
    public static final int[] m = {
        2130968638,
        2130968648,
        2130968650,
        2130969083,
        2130969278,
        2130969316,
        2130969617
    };
    /**
     * Thirteen entries, at positions 0 to 12. Its first value is the only one from the smaller
     * band. Its last two values are the whole of H2 and also appear inside H, i1, J1 and i4.
     */
    public static final int[] u = {
        16843840,
        2130968646,
        2130968657,
        2130968658,
        2130968659,
        2130968660,
        2130968661,
        2130968663,
        2130968664,
        2130968665,
        2130969062,
        2130969425,
        2130969428
    };
    /**
     * The longest table after i4, with 42 entries at positions 0 to 41: seven values from the
     * smaller band lead, followed by 35 from the larger.
     */
    public static final int[] H = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968758,
        2130968759,
        2130968762,
        2130968763,
        2130968765,
        2130968766,
        2130968767,
        2130968769,
        2130968770,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968775,
        2130968780,
        2130968781,
        2130968782,
        2130968784,
        2130968790,
        2130968791,
        2130968792,
        2130968793,
        2130968794,
        2130968795,
        2130968796,
        2130968988,
        2130969074,
        2130969086,
        2130969090,
        2130969397,
        2130969425,
        2130969428,
        2130969436,
        2130969542,
        2130969546
    };
    /**
     * Seven entries, at positions 0 to 6. Its values 2130969423 and 2130969443 also appear in d2,
     * after that table's first entry.
     */
    public static final int[] x0 = {
        2130968757,
        2130968776,
        2130968777,
        2130968778,
        2130969423,
        2130969442,
        2130969443
    };
    /**
     * One entry, so position 0 is the only one in range.
     */
    public static final int[] F0 = {
        2130969615
    };
    /**
     * Two entries. Its first value is also the only entry of U2.
     */
    public static final int[] H0 = {
        2130969272,
        2130969424
    };
    /**
     * Seventeen entries, at positions 0 to 16, all from the larger band. Seven of them, 2130968999
     * through 2130969005, are consecutive numbers.
     */
    public static final int[] K0 = {
        2130968801,
        2130968802,
        2130968858,
        2130968999,
        2130969000,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130969005,
        2130969283,
        2130969414,
        2130969416,
        2130969470,
        2130969567,
        2130969568,
        2130969578
    };
    /**
     * Two consecutive values, at positions 0 and 1.
     */
    public static final int[] c1 = {
        2130969155,
        2130969156
    };
    /**
     * Two entries. Its first value is also the only entry of y1.
     */
    public static final int[] f1 = {
        2130968655,
        2130968656
    };
    /**
     * Seventeen entries, at positions 0 to 16, with one value from the smaller band at the front.
     */
    public static final int[] i1 = {
        16842766,
        2130968646,
        2130968647,
        2130968666,
        2130968977,
        2130968988,
        2130969013,
        2130969014,
        2130969074,
        2130969084,
        2130969281,
        2130969380,
        2130969397,
        2130969425,
        2130969428,
        2130969436,
        2130969612
    };
    public static final int[] y1 = {
        2130968655
    };
    public static final int[] A1 = {
        2130969128,
        2130969227
    };
    /**
     * Three entries, at positions 0 to 2: two from the smaller band ahead of one from the larger.
     */
    public static final int[] D1 = {
        16843017,
        16843264,
        2130969059
    };
    public static final int[] H1 = {
        16843296
    };
    /**
     * Twenty-one entries, at positions 0 to 20. The values at positions 1 to 4 are four
     * consecutive numbers, and they also open q2.
     */
    public static final int[] J1 = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968646,
        2130968647,
        2130968867,
        2130968977,
        2130969085,
        2130969087,
        2130969088,
        2130969089,
        2130969091,
        2130969092,
        2130969397,
        2130969425,
        2130969428,
        2130969471,
        2130969472
    };
    public static final int[] d2 = {
        2130968756,
        2130969423,
        2130969443
    };
    /**
     * Nine entries, at positions 0 to 8. The last three values are consecutive numbers.
     */
    public static final int[] h2 = {
        16843277,
        2130968936,
        2130968937,
        2130968938,
        2130968939,
        2130969387,
        2130969638,
        2130969639,
        2130969640
    };
    /**
     * Ten entries, at positions 0 to 9: four from the smaller band, then six from the larger.
     */
    public static final int[] q2 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969110,
        2130969121,
        2130969122,
        2130969129,
        2130969130,
        2130969134
    };
    /**
     * Two entries with the same values in the same order as E2. The two initializers create
     * separate array objects, so a position reads the same value from either, while a write to one
     * leaves the other unchanged.
     */
    public static final int[] B2 = {
        2130968696,
        2130969613
    };
    public static final int[] E2 = {
        2130968696,
        2130969613
    };
    /**
     * Two entries, equal to the final two values of u.
     */
    public static final int[] H2 = {
        2130969425,
        2130969428
    };
    /**
     * Three entries. Its last two values match the last two of O2, so only the first entry differs
     * between them.
     */
    public static final int[] K2 = {
        16843958,
        16844159,
        2130969226
    };
    /**
     * Its first value is also the first entry of H and of s5.
     */
    public static final int[] O2 = {
        16842804,
        16844159,
        2130969226
    };
    public static final int[] S2 = {
        2130969312
    };
    public static final int[] U2 = {
        2130969272
    };
    public static final int[] W2 = {
        2130968662
    };
    /**
     * Ten entries, at positions 0 to 9. The run skips one number between the fifth and sixth
     * values, and that skipped number, 2130968867, appears in J1.
     */
    public static final int[] Y2 = {
        2130968862,
        2130968863,
        2130968864,
        2130968865,
        2130968866,
        2130968868,
        2130968869,
        2130968870,
        2130968871,
        2130968872
    };
    /**
     * Eight entries, at positions 0 to 7, with one value from the smaller band first.
     */
    public static final int[] j3 = {
        16843039,
        2130968608,
        2130968623,
        2130968643,
        2130968646,
        2130968647,
        2130968977,
        2130969276
    };
    /**
     * Twenty-five entries, at positions 0 to 24. They are consecutive except for one gap between
     * 2130969508 and 2130969510.
     */
    public static final int[] s3 = {
        2130969487,
        2130969488,
        2130969489,
        2130969490,
        2130969491,
        2130969492,
        2130969493,
        2130969494,
        2130969495,
        2130969496,
        2130969497,
        2130969498,
        2130969499,
        2130969500,
        2130969501,
        2130969502,
        2130969503,
        2130969504,
        2130969505,
        2130969506,
        2130969507,
        2130969508,
        2130969510,
        2130969511,
        2130969512
    };
    /**
     * Sixteen entries, at positions 0 to 15: twelve from the smaller band precede four from the
     * larger.
     */
    public static final int[] S3 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969048,
        2130969057,
        2130969517,
        2130969545
    };
    /**
     * One entry, so only position 0 is in range.
     */
    public static final int[] g4 = {
        2130969543
    };
    /**
     * The largest table, with 63 entries at positions 0 to 62: three from the smaller band, then
     * sixty from the larger. It is the only table that a position above 41 can read without going
     * out of bounds.
     */
    public static final int[] i4 = {
        16842766,
        16842906,
        16843088,
        2130968672,
        2130968673,
        2130968674,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968873,
        2130968874,
        2130968875,
        2130968876,
        2130968877,
        2130968878,
        2130968980,
        2130968981,
        2130968982,
        2130968983,
        2130968984,
        2130968985,
        2130968989,
        2130968990,
        2130968991,
        2130968992,
        2130968993,
        2130968994,
        2130968995,
        2130968998,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969368,
        2130969369,
        2130969370,
        2130969376,
        2130969377,
        2130969378,
        2130969425,
        2130969428,
        2130969457,
        2130969458,
        2130969459,
        2130969460,
        2130969461,
        2130969479,
        2130969480,
        2130969481
    };
    /**
     * Three entries, at positions 0 to 2. As with every array field here, final fixes only the
     * reference, so the elements stay writable, and a write to one would be seen by every reader
     * of the shared array.
     */
    public static final int[] s5 = {
        16842804,
        2130968986,
        2130968987
    };
}
