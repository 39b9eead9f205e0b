package ads.client;

/**
 * Definition parameters of a flag group. No flag here is defined with any, so it holds none.
 */
final class FlagDefinitionParams {
}
