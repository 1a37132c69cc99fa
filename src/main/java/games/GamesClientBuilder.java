/*
 * Final concrete GamesClientCreator adding nothing; Games instantiates it for GAMES_API.
 */
package games;

public final class GamesClientBuilder
        extends GamesClientCreator {
}
