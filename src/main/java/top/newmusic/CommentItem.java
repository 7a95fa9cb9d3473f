package top.newmusic;

/**
 * One row of the post, track and comment lists: the fields of an entry of postslistjson.php
 * (posts and tracks) or allcommentsjson.php (comments, whose text is kept in title).
 */
class CommentItem {
    public String id, title, thumbnail, countComments, timeAgo, categoryName, authorName, authorId, postStatus, postContent;
    public String album320kbUrls, album128kbUrls, album64kbUrls, album32kbUrls, url480px, url1080px;
    public String albumTitlesEn, albumTitlesFa, artistsEn, artistsFa, albumRuntimes, archiveAlbumUrl, postViewsCount;
    public int postLikeCount;
    public boolean postLikeStatus;

    /** The whole response, on the first item of each page only. */
    public String widgetJson, firstPageJson;

    /** Comments only: the comment's author and the post it belongs to. */
    public String author, postId;
}
