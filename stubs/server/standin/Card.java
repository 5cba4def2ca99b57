package standin;

/** Server stand-in (test scope): a top-up card the server knows. */
class Card {
	final String pwd;
	final double money;
	final int days;
	boolean used;

	Card(String pwd, double money, int days) {
		this.pwd = pwd;
		this.money = money;
		this.days = days;
	}
}
