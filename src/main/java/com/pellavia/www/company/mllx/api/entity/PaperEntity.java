package com.pellavia.www.company.mllx.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 报纸: one issue. data holds the name and its pages (newsB); data2 is the catalog of its
 * articles. Pages and catalog entries are Parcelable because the page and catalog fragments get
 * them through their arguments.
 */
public class PaperEntity {

    public static class DataBean {

        /**
         * One page: its name, its picture and the tappable article areas (section) on it.
         */
        public static class NewsBBean implements Parcelable {

            /**
             * One article area: the polygon (pos, in picture pixels) and the article it opens.
             */
            public static class SectionBean implements Parcelable {

                public static class PosBean implements Parcelable {
                    private float x;
                    private float y;

                    public PosBean() {
                    }

                    protected PosBean(Parcel in) {
                        x = in.readFloat();
                        y = in.readFloat();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeFloat(x);
                        dest.writeFloat(y);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public static final Creator<PosBean> CREATOR = new Creator<PosBean>() {
                        @Override
                        public PosBean createFromParcel(Parcel in) {
                            return new PosBean(in);
                        }

                        @Override
                        public PosBean[] newArray(int size) {
                            return new PosBean[size];
                        }
                    };

                    public float getX() {
                        return x;
                    }

                    public void setX(float x) {
                        this.x = x;
                    }

                    public float getY() {
                        return y;
                    }

                    public void setY(float y) {
                        this.y = y;
                    }
                }

                /**
                 * The article behind an area, opened with PaperDetailActivity.startActivity.
                 */
                public static class BaseBean implements Parcelable {
                    private int contentid;
                    private int paper_id;

                    public BaseBean() {
                    }

                    protected BaseBean(Parcel in) {
                        contentid = in.readInt();
                        paper_id = in.readInt();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(contentid);
                        dest.writeInt(paper_id);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public static final Creator<BaseBean> CREATOR = new Creator<BaseBean>() {
                        @Override
                        public BaseBean createFromParcel(Parcel in) {
                            return new BaseBean(in);
                        }

                        @Override
                        public BaseBean[] newArray(int size) {
                            return new BaseBean[size];
                        }
                    };

                    public int getContentid() {
                        return contentid;
                    }

                    public int getPaper_id() {
                        return paper_id;
                    }
                }

                private List<PosBean> pos;
                private BaseBean base;

                public SectionBean() {
                }

                protected SectionBean(Parcel in) {
                    pos = in.createTypedArrayList(PosBean.CREATOR);
                    base = in.readParcelable(BaseBean.class.getClassLoader());
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeTypedList(pos);
                    dest.writeParcelable(base, flags);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<SectionBean> CREATOR = new Creator<SectionBean>() {
                    @Override
                    public SectionBean createFromParcel(Parcel in) {
                        return new SectionBean(in);
                    }

                    @Override
                    public SectionBean[] newArray(int size) {
                        return new SectionBean[size];
                    }
                };

                public List<PosBean> getPos() {
                    return pos;
                }

                public BaseBean getBase() {
                    return base;
                }
            }

            private String name;
            private String pic;
            private List<SectionBean> section;

            public NewsBBean() {
            }

            protected NewsBBean(Parcel in) {
                name = in.readString();
                pic = in.readString();
                section = in.createTypedArrayList(SectionBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(pic);
                dest.writeTypedList(section);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<NewsBBean> CREATOR = new Creator<NewsBBean>() {
                @Override
                public NewsBBean createFromParcel(Parcel in) {
                    return new NewsBBean(in);
                }

                @Override
                public NewsBBean[] newArray(int size) {
                    return new NewsBBean[size];
                }
            };

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public List<SectionBean> getSection() {
                return section;
            }
        }

        private String paperName;
        private List<NewsBBean> newsB;

        public String getPaperName() {
            return paperName;
        }

        public List<NewsBBean> getNewsB() {
            return newsB;
        }
    }

    /**
     * One catalog entry: the article's title, the page it is on, and the ids that open it.
     */
    public static class Data2Bean implements Parcelable {
        private int contentid;
        private int paper_id;
        private String title;
        private String pageName;

        public Data2Bean() {
        }

        protected Data2Bean(Parcel in) {
            contentid = in.readInt();
            paper_id = in.readInt();
            title = in.readString();
            pageName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(contentid);
            dest.writeInt(paper_id);
            dest.writeString(title);
            dest.writeString(pageName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data2Bean> CREATOR = new Creator<Data2Bean>() {
            @Override
            public Data2Bean createFromParcel(Parcel in) {
                return new Data2Bean(in);
            }

            @Override
            public Data2Bean[] newArray(int size) {
                return new Data2Bean[size];
            }
        };

        public int getContentid() {
            return contentid;
        }

        public int getPaper_id() {
            return paper_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPageName() {
            return pageName;
        }
    }

    private DataBean data;
    private List<Data2Bean> data2;

    public DataBean getData() {
        return data;
    }

    public List<Data2Bean> getData2() {
        return data2;
    }
}
