// Stand-in for Google Mobile Ads' internal ad request (only its type is used).
package w3;

public class a2_2 {
}
